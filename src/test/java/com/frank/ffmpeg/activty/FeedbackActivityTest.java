/*
 * Checks FeedbackActivity: submitting text shows a success tip, empties the field and closes the
 * screen, and the back button closes a second, fresh instance.
 */
package com.frank.ffmpeg.activty;

import android.app.Dialog;
import android.view.View;

import com.frank.ffmpeg.AppTest;
import com.frank.ffmpeg.R;
import com.frank.ffmpeg.activty.ad.AdConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import static org.junit.Assert.*;

public class FeedbackActivityTest extends AppTest {

    /** J8: submit shows the success tip, clears the field and closes; back closes. */
    @Test
    public void submitAndBack() throws Exception {
        AdConfig.adDisable = true;
        FeedbackActivity a = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        a.etContent.setText("nice");
        a.findViewById(R.id.btnSubmit).performClick();
        Dialog tip = ShadowDialog.getLatestDialog();
        ArrayList<View> found = new ArrayList<>();
        // Collects the views in the tip's window whose text is the success message; exactly one is
        // expected.
        tip.getWindow().getDecorView().findViewsWithText(found, "提交成功", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(tip.isShowing() && found.size() == 1);
        assertEquals("", a.etContent.getText().toString());
        assertTrue(a.isFinishing());
        // A fresh instance is needed because the first one is already finishing.
        FeedbackActivity b = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        b.findViewById(R.id.back).performClick();
        assertTrue(b.isFinishing());
    }
}
