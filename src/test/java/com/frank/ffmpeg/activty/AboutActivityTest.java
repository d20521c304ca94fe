/*
 * Checks AboutActivity's title, its "V"-prefixed version name, and that the top bar's right button
 * closes it.
 */
package com.frank.ffmpeg.activty;

import com.frank.ffmpeg.AppTest;
import com.frank.ffmpeg.BuildConfig;
import com.frank.ffmpeg.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.*;

public class AboutActivityTest extends AppTest {

    /** J12: title, "V" + version name, back closes. */
    @Test
    public void showsVersion() {
        AboutActivity a = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("关于我们", a.topBar.getTitleView().getText().toString());
        assertEquals("V" + BuildConfig.VERSION_NAME, a.version.getText().toString());
        // The top bar's right button acts as back.
        a.topBar.findViewById(R.id.topbar_right_btn).performClick();
        assertTrue(a.isFinishing());
    }
}
