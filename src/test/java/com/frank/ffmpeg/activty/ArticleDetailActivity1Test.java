/*
 * Opens ArticleDetailActivity1 through showDetail from a plain host activity and checks that the
 * model's name, text and image appear, with a banner ad.
 */
package com.frank.ffmpeg.activty;

import android.app.Activity;

import com.frank.ffmpeg.AppTest;
import com.frank.ffmpeg.activty.ad.AdConfig;
import com.frank.ffmpeg.entity.ArticleModel1;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.*;

public class ArticleDetailActivity1Test extends AppTest {

    /** J13: showDetail's model shown as title, text and image (from the server), with the banner. */
    @Test
    public void showsModel() throws Exception {
        // Ads on with a banner code id, so the banner view gets filled.
        AdConfig.adDisable = false;
        AdConfig.setBannerCodeId("b");
        // A bare Activity serves only as the context that showDetail starts from.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ArticleDetailActivity1.showDetail(host, new ArticleModel1("Name", "Text", "https://i.example/p.png"));
        ArticleDetailActivity1 a = (ArticleDetailActivity1) follow(host, 1000);
        assertEquals("Name", a.topbar.getTitleView().getText().toString());
        assertEquals("Text", a.content.getText().toString());
        // The image loads from its URL, so the test polls for a drawable for up to 10 s.
        waitFor(() -> a.img.getDrawable() != null, 10000);
        // One child means the banner was added.
        assertEquals(1, a.bannerView.getChildCount());
    }
}
