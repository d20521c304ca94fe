/*
 * Checks SettingActivity with ads turned on in AdConfig. On start it fills the banner view and
 * shows a dialog ad, and dismissing that dialog must not start another activity. Each of the three
 * buttons is then clicked and the activity it opens is checked. At the end ads are turned off, and
 * the back button must finish the activity.
 */
package com.frank.ffmpeg.activty;

import android.app.Activity;
import android.view.ViewGroup;

import com.frank.ffmpeg.AppTest;
import com.frank.ffmpeg.R;
import com.frank.ffmpeg.activty.ad.AdConfig;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class SettingActivityTest extends AppTest {

    /**
     * AdConfig is static and shared by every test, so each field this test relies on is reset
     * here. The code ids must not be empty, because the stub ad loader fails any slot with an
     * empty id.
     */
    @Before
    public void adsOn() {
        AdConfig.adDisable = false;
        AdConfig.showVideoCount = AdConfig.showDialogAdCount = 0;
        AdConfig.rewardAmount = AdConfig.dialogAdAmount = 3;
        AdConfig.setVideoCodeId("v");
        AdConfig.setDialogCodeId("d");
        AdConfig.setBannerCodeId("b");
    }

    /** J6: each button acts only once its video ad closes, at once with ads off; the dialog ad closed first does nothing. */
    @Test
    public void buttonsActAfterVideoAd() throws Exception {
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The stub ad loads answer through posts to the main looper, so the banner view and the
        // dialog ad only exist after this wait.
        idle(200);
        assertEquals(1, ((ViewGroup) a.findViewById(R.id.bannerView)).getChildCount());
        // Dismissing the dialog reaches the app through the stub's onAdDismiss.
        ShadowDialog.getLatestDialog().dismiss();
        idle(200);
        assertNull(shadowOf(a).getNextStartedActivity());
        int[] ids = {R.id.qib_privacy_policy, R.id.qib_user_agreement, R.id.qib_feedback};
        Class<?>[] to = {PrivacyActivity.class, PrivacyActivity.class, FeedbackActivity.class};
        for (int i = 0; i < 3; i++) {
            a.findViewById(ids[i]).performClick();
            // The stub video reports onAdClose in a posted task, so no activity can have started
            // yet.
            assertNull(shadowOf(a).getNextStartedActivity());
            Activity next = follow(a, 5000);
            assertEquals(to[i], next.getClass());
            // The privacy policy button sends type 0 and the user agreement button sends type 1.
            // FeedbackActivity gets no type, so the default of -1 is read back.
            assertEquals(i < 2 ? i : -1, next.getIntent().getIntExtra("type", -1));
        }
        // Each click showed one video, so three clicks bring the count to 3.
        assertEquals(3, AdConfig.showVideoCount);
        // With ads off there is no close callback to wait for, so the activity must already be
        // finishing right after the click.
        AdConfig.adDisable = true;
        a.findViewById(R.id.back).performClick();
        assertTrue(a.isFinishing());
    }
}
