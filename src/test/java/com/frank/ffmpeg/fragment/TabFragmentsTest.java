/*
 * Hosts Tab3Frament and Tab4Fragment together in a bare AppCompatActivity and reads each
 * fragment's title from its topbar field once the views exist.
 */
package com.frank.ffmpeg.fragment;

import androidx.appcompat.app.AppCompatActivity;

import com.frank.ffmpeg.AppTest;
import com.frank.ffmpeg.R;
import com.frank.ffmpeg.activty.ad.AdConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.*;

public class TabFragmentsTest extends AppTest {

    /** J14: Tab3Frament and Tab4Fragment show their titles when hosted. */
    @Test
    public void showTitles() {
        // AdConfig is static and shared by every test, so it is set here rather than left over
        // from an earlier test.
        AdConfig.adDisable = true;
        ActivityController<AppCompatActivity> c = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set on the activity before setup runs onCreate, so the fragments inflate
        // their views under it.
        c.get().setTheme(R.style.AppTheme);
        AppCompatActivity host = c.setup().get();
        Tab3Frament tab3 = new Tab3Frament();
        Tab4Fragment tab4 = new Tab4Fragment();
        // commitNow runs the transaction synchronously, so both views and their topbar fields
        // exist before the asserts. Both fragments are added to the same content container.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, tab3).add(android.R.id.content, tab4).commitNow();
        assertEquals("壁纸", tab3.topbar.getTitleView().getText().toString());
        assertEquals("语录", tab4.topbar.getTitleView().getText().toString());
        assertTrue(tab3.topbar.isAttachedToWindow() && tab4.topbar.isAttachedToWindow());
    }
}
