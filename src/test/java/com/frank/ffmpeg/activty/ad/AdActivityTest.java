/*
 * Exercises AdActivity's video ad gate through Host, a minimal subclass that counts
 * adCloseCallBack calls. The test preloads a video through AdManager and shows it once. It then
 * calls showVideoAd again with no video due, and once more with ads disabled. Each time it checks
 * how many callbacks ran and that showVideoCount stayed at 1.
 */
package com.frank.ffmpeg.activty.ad;

import com.frank.ffmpeg.AppTest;
import com.frank.ffmpeg.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** The video ad gate: adCloseCallBack at once with no ad due, else after the shown ad closes. */
public class AdActivityTest extends AppTest {

    /**
     * Host reuses the launcher layout and has an empty init, so the only behaviour under test is
     * the gate's callback.
     */
    public static class Host extends AdActivity {
        int closed;

        @Override
        protected int getContentViewId() {
            return R.layout.activity_launcher;
        }

        @Override
        protected void init() {
        }

        @Override
        protected void adCloseCallBack() {
            closed++;
        }
    }

    @Test
    public void videoAdGate() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        AdConfig.setVideoCodeId("v");
        AdConfig.adDisable = false;
        // With rewardAmount 1 and a count of 0, one video is due. Once it is shown the count
        // reaches 1 and no further video is due.
        AdConfig.rewardAmount = 1;
        AdConfig.showVideoCount = 0;
        // The video is preloaded so it is ready when showVideoAd runs. The stub delivers the load
        // in a main-looper post, which the wait below lets run.
        AdManager.getInstance().setActivity(host).loadFullVideoAd(false);
        idle(200);
        host.showVideoAd();
        // The stub posts onAdShow and onAdClose together, so the callback cannot have run
        // synchronously.
        assertEquals(0, host.closed);
        waitFor(() -> host.closed == 1, 5000);
        assertEquals(1, AdConfig.showVideoCount);
        idle(200);
        host.showVideoAd();
        // No video is due now, so the callback runs synchronously and the count stays at 1.
        assertEquals(2, host.closed);
        assertEquals(1, AdConfig.showVideoCount);
        // Raising rewardAmount to 3 would make a video due, but with ads disabled the callback
        // still runs at once.
        AdConfig.adDisable = true;
        AdConfig.rewardAmount = 3;
        host.showVideoAd();
        assertEquals(3, host.closed);
        // This wait shows that no delayed second callback follows the immediate one.
        idle(200);
        assertEquals(3, host.closed);
        assertEquals(1, AdConfig.showVideoCount);
    }
}
