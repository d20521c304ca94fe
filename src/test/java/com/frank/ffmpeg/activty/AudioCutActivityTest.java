package com.frank.ffmpeg.activty;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.frank.ffmpeg.App;
import com.frank.ffmpeg.AppTest;
import com.frank.ffmpeg.R;
import com.frank.ffmpeg.activty.ad.AdConfig;
import com.frank.ffmpeg.view.SeekBarPressure;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J10 rules: play/pause and the restart at the range end, the seek bar's range, refusal of an empty range, failed export, no file. */
public class AudioCutActivityTest extends AppTest {

    private static final String PATH = "/sdcard/Music/a.mp3";

    @Before
    public void setUp() {
        AdConfig.adDisable = true;
        ShadowMediaMetadataRetriever.addMetadata(PATH, MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(PATH), new ShadowMediaPlayer.MediaInfo(5000, 0));
    }

    private static AudioCutActivity open() {
        return Robolectric.buildActivity(AudioCutActivity.class,
                new Intent().putExtra("filePath", PATH)).setup().get();
    }

    /** A touch on the seek bar at this fraction of its width. */
    static void touch(View bar, int action, float at) {
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, bar.getWidth() * at, bar.getHeight() / 2f, 0));
    }

    static double probe(File f) throws Exception {
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration",
                "-of", "csv=p=0", f.getPath()).start();
        return Double.parseDouble(new String(p.getInputStream().readAllBytes()).trim());
    }

    /** Play starts at the range start with its time label, which then runs; pause switches the icon back. */
    @Test
    public void playPause() throws Exception {
        AudioCutActivity a = open();
        SeekBarPressure bar = a.findViewById(R.id.seekBar);
        touch(bar, MotionEvent.ACTION_DOWN, 0.4f);
        assertEquals(2, bar.getSeekStart());
        ImageView play = a.findViewById(R.id.ivPlay);
        TextView time = a.findViewById(R.id.tvPlayTime);
        play.performClick();
        assertEquals(R.mipmap.pause, shadowOf(play.getBackground()).getCreatedFromResId());
        assertEquals("00:02", time.getText().toString());
        waitFor(() -> !"00:02".equals(time.getText().toString()), 10000);
        play.performClick();
        assertEquals(R.mipmap.play, shadowOf(play.getBackground()).getCreatedFromResId());
    }

    /** At the range end play restarts once, however many ticks come first; stop cancels a pending restart. */
    @Test
    public void restartAtRangeEnd() throws Exception {
        int[] players = {0};
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players[0]++);
        AudioCutActivity a = open();
        TextView time = a.findViewById(R.id.tvPlayTime);
        View play = a.findViewById(R.id.ivPlay);
        play.performClick();
        waitFor(() -> "00:05".equals(time.getText().toString()), 15000);
        Thread.sleep(2500);
        idle(1500);
        assertEquals(2, players[0]);
        waitFor(() -> "00:05".equals(time.getText().toString()), 15000);
        play.performClick();
        idle(1500);
        assertEquals(2, players[0]);
    }

    /** An export FFmpeg cannot make (the source is gone) is reported as failed, and only once it has run. */
    @Test
    public void failedExportReported() throws Exception {
        open().findViewById(R.id.btnExport).performClick();
        assertNull(ShadowToast.getTextOfLatestToast());
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 15000);
        assertEquals("导出失败", ShadowToast.getTextOfLatestToast());
    }

    /** Closing the dialog ad shown on opening exports nothing. */
    @Test
    public void dialogAdCloseExportsNothing() throws Exception {
        AdConfig.adDisable = false;
        AdConfig.showDialogAdCount = 0;
        AdConfig.dialogAdAmount = 3;
        AdConfig.setDialogCodeId("d");
        open();
        idle(200);
        ShadowDialog.getLatestDialog().dismiss();
        idle(2000);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /** The start thumb dragged past the end thumb stops at it; export refuses the empty range. */
    @Test
    public void emptyRangeRefused() {
        AudioCutActivity a = open();
        assertEquals("a.mp3", ((TextView) a.findViewById(R.id.tvAudioName)).getText().toString());
        SeekBarPressure bar = a.findViewById(R.id.seekBar);
        touch(bar, MotionEvent.ACTION_DOWN, 0.8f);
        touch(bar, MotionEvent.ACTION_DOWN, 0);
        touch(bar, MotionEvent.ACTION_MOVE, 2);
        assertEquals(4, bar.getSeekStart());
        assertEquals(4, bar.getSeekEnd());
        a.findViewById(R.id.btnExport).performClick();
        assertEquals("裁剪时长必须大于1秒", ShadowToast.getTextOfLatestToast());
        assertEquals(0, new File(App.getInstance().getAudioPath()).list().length);
    }

    /** Without a file path the screen closes. */
    @Test
    public void noPathFinishes() {
        assertTrue(Robolectric.buildActivity(AudioCutActivity.class).setup().get().isFinishing());
    }
}
