/*
 * Opens MainActivity with ads on and checks its two tabs, a pager that does not take a touch, and
 * the ring button. With a video code id set and no video shown yet, the button does not open
 * RingsActivity at once. The screen opens only after the video ad path, which counts one shown
 * video.
 */
package com.frank.ffmpeg;

import android.content.Intent;
import android.view.MotionEvent;

import com.frank.ffmpeg.activty.RingsActivity;
import com.frank.ffmpeg.activty.ad.AdConfig;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** J2: the main screen's tabs and pager, and the ring button behind a video ad. */
public class MainActivityTest extends AppTest {

    @Test
    public void tabsAndRingButton() throws Exception {
        // Ads on, a video code id, a count of 0 and an amount of 3 send the ring click through the
        // video ad path.
        AdConfig.adDisable = false;
        AdConfig.setVideoCodeId("v");
        AdConfig.showVideoCount = 0;
        AdConfig.rewardAmount = 3;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        QMUIViewPager pager = main.findViewById(R.id.pager);
        assertEquals(2, ((QMUITabSegment) main.findViewById(R.id.tabs)).getTabCount());
        assertEquals(2, pager.getAdapter().getCount());
        // The pager returns false for ACTION_DOWN, so it does not take swipes.
        assertFalse(pager.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0)));
        idle(200);
        main.findViewById(R.id.ring).performClick();
        // Right after the click nothing has started yet; the screen waits for the ad.
        assertNull(shadowOf(main).peekNextStartedActivity());
        Intent[] next = new Intent[1];
        // The one-element array carries the result out of the lambda, because
        // getNextStartedActivity removes the intent it returns.
        waitFor(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null, 5000);
        assertEquals(RingsActivity.class.getName(), next[0].getComponent().getClassName());
        // The count rises from 0 to 1 once the video path has run.
        assertEquals(1, AdConfig.showVideoCount);
    }
}
