/*
 * Runs the ring flow end to end with ads off. RingsActivity lists ten rings, and a tap downloads
 * the first into the app's audio folder and opens AudioCutActivity on it. The cut range set on the
 * seek bar is exported, and ffprobe measures the result. A second case blocks the audio folder
 * with a plain file, so the download fails and no screen opens.
 */
package com.frank.ffmpeg.activty;

import android.app.Activity;
import android.media.MediaMetadataRetriever;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.frank.ffmpeg.App;
import com.frank.ffmpeg.AppTest;
import com.frank.ffmpeg.R;
import com.frank.ffmpeg.activty.ad.AdConfig;
import com.frank.ffmpeg.entity.DataModel;
import com.frank.ffmpeg.view.SeekBarPressure;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static com.frank.ffmpeg.activty.AudioCutActivityTest.probe;
import static com.frank.ffmpeg.activty.AudioCutActivityTest.touch;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J9 and J10 end to end: the rings, a download, and its cut. */
public class RingsActivityTest extends AppTest {

    /**
     * Name of the first ring, as saved in the audio folder and shown in the cutter.
     */
    private static final String RING = "泰国伤感铃声.mp3";

    @Before
    public void noAds() {
        AdConfig.adDisable = true;
    }

    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.list);
    }

    /** Ten rings with badges; a tap downloads the first ring and opens the cutter, whose export ffprobe measures. */
    @Test
    public void ringDownloadedAndCut() throws Exception {
        // Ten rings are expected.
        RingsActivity rings = Robolectric.buildActivity(RingsActivity.class).setup().get();
        RecyclerView list = list(rings);
        assertEquals(10, list.getAdapter().getItemCount());
        // The first three rows show rank badges and the fourth the plain ring icon.
        int[] badges = {R.mipmap.no1_icon, R.mipmap.no2_icon, R.mipmap.no3_icon, R.mipmap.ring_icon};
        for (int i = 0; i < badges.length; i++) {
            ImageView no = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.no);
            assertEquals(badges[i], shadowOf(no.getDrawable()).getCreatedFromResId());
        }
        String path = App.getInstance().getAudioPath() + "/" + RING;
        // The file served for the first ring; the download must match it byte for byte.
        File src = new File("stubs/stubserver/content/1834/001204340036140.mp3");
        // ffprobe's duration in seconds times 1000 gives the milliseconds the metadata retriever
        // reports for the saved path.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION,
                String.valueOf((int) (probe(src) * 1000)));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity cut = follow(rings, 15000);
        // The loading dialog is closed by the time the cutter opens.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(path, cut.getIntent().getStringExtra("filePath"));
        assertArrayEquals(Files.readAllBytes(src.toPath()), Files.readAllBytes(new File(path).toPath()));

        assertEquals(RING, ((TextView) cut.findViewById(R.id.tvAudioName)).getText().toString());
        SeekBarPressure bar = cut.findViewById(R.id.seekBar);
        // The range ends at 5, the end of the track in seconds.
        assertEquals(5, bar.getSeekEnd());
        // On a 0..5 scale, touches at 0.2 and 0.8 of the width give 1 and 4, a range of 3 seconds.
        touch(bar, MotionEvent.ACTION_DOWN, 0.2f);
        touch(bar, MotionEvent.ACTION_DOWN, 0.8f);
        assertEquals(1, bar.getSeekStart());
        assertEquals(4, bar.getSeekEnd());
        cut.findViewById(R.id.btnExport).performClick();
        // No toast right after the click, since the export has not finished yet.
        assertNull(ShadowToast.getTextOfLatestToast());
        View progress = cut.findViewById(R.id.layout_progress);
        TextView percent = cut.findViewById(R.id.txt_progress);
        // Waits until the progress text has been set and the progress layout is hidden again.
        waitFor(() -> percent.getText().length() > 0 && progress.getVisibility() == View.GONE, 30000);
        // The export is the only file in the folder besides the downloaded ring.
        File[] out = new File(path).getParentFile().listFiles(f -> !f.getName().equals(RING));
        assertEquals(1, out.length);
        // The exported file was handed to the media scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(out[0].getPath()));
        // The 1 to 4 range yields 3 s, within 0.1 s.
        assertEquals(3, probe(out[0]), 0.1);
        assertEquals("导出成功", ShadowToast.getTextOfLatestToast());
    }

    /** A download that cannot be saved (the audio folder is taken by a file) hides the loading view. */
    @Test
    public void failedDownloadHidesLoading() throws Exception {
        // A plain file named audio takes the folder's place, so the download cannot be saved.
        File audio = new File(App.getInstance().getExternalFilesDir(null), "audio");
        assertTrue(audio.createNewFile());
        RingsActivity rings = Robolectric.buildActivity(RingsActivity.class).setup().get();
        list(rings).findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()), 15000);
        // After the failure toast the loading dialog is closed and no cutter was started.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(rings).getNextStartedActivity());
    }
}
