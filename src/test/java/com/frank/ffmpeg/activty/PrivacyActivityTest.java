/*
 * Opens PrivacyActivity for each of the types 0, 1 and 2 and checks each page. Each type must show
 * its title and load its html asset. The asset must define setCompany and textModify, and
 * JavaScript must be enabled. Finishing the page must run textModify with the app name. The right
 * top-bar button closes the screen.
 */
package com.frank.ffmpeg.activty;

import android.content.Intent;

import com.frank.ffmpeg.AppTest;
import com.frank.ffmpeg.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

import java.util.Scanner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class PrivacyActivityTest extends AppTest {

    /** J7: each type loads its asset page (defining the fill-in functions) under its title; the loaded page gets the app name; back closes. */
    @Test
    public void showsPagePerType() throws Exception {
        // Each row holds, per type index, the expected title and the asset name.
        String[][] pages = {{"隐私政策", "privacy_policy"}, {"用户协议", "user_agreement"}, {"购买须知", "vip"}};
        PrivacyActivity a = null;
        for (int type = 0; type < 3; type++) {
            a = Robolectric.buildActivity(PrivacyActivity.class,
                    new Intent().putExtra("type", type)).setup().get();
            assertEquals(pages[type][0], a.topBar.getTitleView().getText().toString());
            ShadowWebView web = shadowOf(a.webView);
            assertEquals("file:///android_asset/" + pages[type][1] + ".html", web.getLastLoadedUrl());
            // The \A delimiter makes next() read the whole asset at once.
            String html = new Scanner(a.getAssets().open(pages[type][1] + ".html")).useDelimiter("\\A").next();
            assertTrue(html.contains("function setCompany") && html.contains("function textModify"));
            assertTrue(a.webView.getSettings().getJavaScriptEnabled());
            // Calls the client's onPageFinished directly to trigger the script call.
            web.getWebViewClient().onPageFinished(a.webView, web.getLastLoadedUrl());
            assertEquals("textModify('" + a.getString(R.string.app_name) + "')", web.getLastEvaluatedJavascript());
        }
        // After the loop, a is the type 2 screen.
        a.topBar.findViewById(R.id.topbar_right_btn).performClick();
        assertTrue(a.isFinishing());
    }
}
