/*
 * Opens PickAudioActivity with and without storage permission. With it, the test first sees the
 * empty view for an empty media library. It then inserts two audio rows, picks one in a new
 * instance and expects AudioCutActivity with that row's file path. Without it, denying the request
 * leaves an empty view whose button opens the app's settings page.
 */
package com.frank.ffmpeg.activty;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore.Audio.Media;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.frank.ffmpeg.AppTest;
import com.frank.ffmpeg.R;
import com.frank.ffmpeg.activty.ad.AdConfig;
import com.hjq.permissions.Permission;
import com.qmuiteam.qmui.widget.QMUIEmptyView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J11: the device's audio with storage granted, and the way to the settings without it. */
public class PickAudioActivityTest extends AppTest {

    /**
     * Ads off for every test here, so no ad step sits between the taps and the screens they open.
     */
    @Before
    public void noAds() {
        AdConfig.adDisable = true;
    }

    /** An empty library shows iv_empty; two audios fill the grid, and the picked one opens the cutter. */
    @Test
    public void pickAudio() throws Exception {
        // Granting the storage group up front skips the permission dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permission.Group.STORAGE);
        PickAudioActivity a = Robolectric.buildActivity(PickAudioActivity.class).setup().get();
        View empty = a.findViewById(R.id.iv_empty);
        // The library is still empty, so iv_empty shows.
        waitFor(() -> empty.getVisibility() == View.VISIBLE, 5000);

        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // Inserts two rows of 125000 ms each into the audio table.
        for (String name : new String[]{"a.mp3", "b.mp3"}) {
            ContentValues v = new ContentValues();
            v.put(Media.DISPLAY_NAME, name);
            v.put(Media.DURATION, 125000L);
            resolver.insert(Media.EXTERNAL_CONTENT_URI, v);
        }
        // A new instance is needed so the list is read after the inserts.
        PickAudioActivity b = Robolectric.buildActivity(PickAudioActivity.class).setup().get();
        RecyclerView grid = b.findViewById(R.id.recycler_picker_video);
        waitFor(() -> grid.getAdapter().getItemCount() == 2, 5000);
        idle(100);
        assertEquals(View.GONE, b.findViewById(R.id.iv_empty).getVisibility());
        View item = grid.findViewHolderForAdapterPosition(0).itemView;
        // 125000 ms is 125 s, or 2 min 5 s, shown as "02:05".
        assertEquals("02:05", ((TextView) item.findViewById(R.id.tv_time)).getText().toString());
        String name = ((TextView) item.findViewById(R.id.tv_name)).getText().toString();
        // Picking an item makes the confirm button visible.
        item.performClick();
        View ok = b.findViewById(R.id.ib_picker_video);
        assertEquals(View.VISIBLE, ok.getVisibility());
        ok.performClick();
        idle(100);
        Intent next = shadowOf(b).getNextStartedActivity();
        assertEquals(AudioCutActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(b.isFinishing());
        // Looks up the DATA path of the row with the picked name; it must equal the filePath extra
        // handed to the cutter.
        try (Cursor c = resolver.query(Media.EXTERNAL_CONTENT_URI, new String[]{Media.DATA},
                Media.DISPLAY_NAME + "=?", new String[]{name}, null)) {
            assertTrue(c.moveToFirst());
            assertEquals(c.getString(0), next.getStringExtra("filePath"));
        }
    }

    /** Storage denied: the empty view says so and its button opens the app's settings page. */
    @Test
    public void noPermission() throws Exception {
        PickAudioActivity a = Robolectric.buildActivity(PickAudioActivity.class).setup().get();
        ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
        // Answers the last request with -1, PERMISSION_DENIED, for both requested permissions.
        a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, new int[]{-1, -1});
        idle(100);
        QMUIEmptyView empty = a.findViewById(R.id.empty_view);
        // The empty view has stopped loading and shows the denial state.
        assertFalse(empty.isLoading());
        assertEquals(View.VISIBLE, empty.getVisibility());
        empty.findViewById(com.qmuiteam.qmui.R.id.empty_view_button).performClick();
        idle(100);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next.getAction());
        // The settings intent targets this app's package.
        assertEquals("package:com.frank.ffmpeg", next.getDataString());
    }
}
