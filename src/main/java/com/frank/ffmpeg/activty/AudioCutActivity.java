/*
 * Lets the user pick a start and end second on a range seek bar, preview that span of an audio
 * file, and export it to a new file through FFmpeg. Preview runs a MediaPlayer from the seek start
 * while a scheduled executor posts a tick to mHandler every second; the handler refreshes the time
 * label and, once the position reaches the seek end, triggers a restart that rebuilds the player
 * and executor. Export builds an FFmpeg command from the selection and hands it to FFmpegHandler,
 * whose begin, progress and finish messages return through the same handler. isPlaying,
 * mediaPlayer and scheduled are shared by the click handler, the message handler and stopAudio,
 * which resets all three.
 */
package com.frank.ffmpeg.activty;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.frank.ffmpeg.App;
import com.frank.ffmpeg.R;
import com.frank.ffmpeg.activty.ad.AdActivity;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.util.AudioUtil;
import com.frank.ffmpeg.util.FFmpegUtil;
import com.frank.ffmpeg.util.FileUtil;
import com.frank.ffmpeg.util.MathExtend;
import com.frank.ffmpeg.util.MediaUtils;
import com.frank.ffmpeg.util.StringUtils;
import com.frank.ffmpeg.view.SeekBarPressure;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AudioCutActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.seekBar)
    SeekBarPressure seekBar;
    @BindView(R.id.ivPlay)
    ImageView ivPlay;
    @BindView(R.id.tvPlayTime)
    TextView tvPlayTime;
    @BindView(R.id.tvAudioName)
    TextView tvAudioName;

    private boolean isPlaying = false;
    private ScheduledThreadPoolExecutor scheduled = null;
    private MediaPlayer mediaPlayer = null;
    private String srcFilePath = "";
    private String targetPath;
    private FFmpegHandler ffmpegHandler;
    private LinearLayout layoutProgress;
    private TextView txtProgress;

    /**
     * Created in a field initializer, so it is bound to the looper of the thread building the
     * activity, and every UI update below runs there.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case FFmpegHandler.MSG_PROGRESS://定时更新播放时间
                    if (isPlaying) {
                        updatePlayTime();
                    }
                    // Playback ticks are sent empty, so arg1 is 0 and the percentage is hidden; a
                    // message with a positive arg1, e.g. 42, shows "42%".
                    int progress = msg.arg1;
                    if (progress > 0) {
                        txtProgress.setVisibility(View.VISIBLE);
                        txtProgress.setText(String.format(Locale.getDefault(), "%d%%", progress));
                    } else {
                        txtProgress.setVisibility(View.INVISIBLE);
                    }
                    break;
                case 7789: //播放到裁剪终点，重新播放
                    // Releases the old player and executor directly rather than through stopAudio,
                    // so isPlaying stays true and the pause icon stays shown while playAudio
                    // starts again from the seek start.
                    mediaPlayer.release();
                    scheduled.shutdownNow();
                    scheduled = null;
                    playAudio();
                    break;
                case FFmpegHandler.MSG_FINISH://裁剪结束，arg1 为 1 表示成功
                    if (msg.arg1 == 1) {
                        cutSuc();
                    } else {
                        showToast("导出失败");
                    }
                    layoutProgress.setVisibility(View.GONE);
                    break;
                case FFmpegHandler.MSG_BEGIN:
                    layoutProgress.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    /**
     * The path travels as the "filePath" extra that init reads back.
     */
    public static void startCut(Context context, String filePath) {
        Intent intent = new Intent(context, AudioCutActivity.class);
        intent.putExtra("filePath", filePath);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.audio_cut_ui;
    }

    @Override
    protected void init() {
        hideActionBar();
        srcFilePath = getIntent().getStringExtra("filePath");

        // With no path there is nothing to cut, so the screen closes before any view is set up.
        if (StringUtils.isEmptyStr(srcFilePath)) {
            finish();
            return;
        }

        // The label gets only the text after the last slash; a path without a slash leaves the
        // label unchanged.
        if (srcFilePath.contains("/")) {
            tvAudioName.setText(srcFilePath.substring(srcFilePath.lastIndexOf("/") + 1));
        }

        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topBar.setTitle("音频裁剪");

        int duration = AudioUtil.getDuration(srcFilePath);//这里为毫秒
        // The seek bar works in whole seconds, so milliseconds are truncated, e.g. 125400 ms gives
        // an upper bound of 125.
        seekBar.setProgressHigh(duration / 1000);
        // Must exist before any export, since cutAudio skips the command when it is null.
        ffmpegHandler = new FFmpegHandler(mHandler);

        layoutProgress = getView(R.id.layout_progress);
        txtProgress = getView(R.id.txt_progress);
        loadDialogAd();
    }

    /**
     * Reached from a video ad's close only; closing the dialog ad starts no cut.
     */
    @Override
    protected void adCloseCallBack() {
        cutAudio();
    }

    /**
     * Creates a new executor and player on every call, so callers release the previous ones first,
     * as the restart message and stopAudio do.
     */
    private void playAudio() {
        isPlaying = true;
        scheduled = new ScheduledThreadPoolExecutor(2);
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(srcFilePath);
            mediaPlayer.prepare();
            // Seek bar seconds become player milliseconds, e.g. a start of 12 seeks to 12000 ms.
            mediaPlayer.seekTo(seekBar.getSeekStart() * 1000);
            tvPlayTime.setText(StringUtils.getShowTimeByDuration(seekBar.getSeekStart()));
            mediaPlayer.start();
            isPlaying = true;
            // The first tick fires at once, then one every 1000 ms until the executor is shut
            // down.
            scheduled.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(FFmpegHandler.MSG_PROGRESS);
                }
            }, 0, 1000, TimeUnit.MILLISECONDS);

        } catch (IOException e) {
            e.printStackTrace();
            // Nulling the player first makes stopAudio skip it and only shut down the executor,
            // reset the flag and restore the play icon.
            mediaPlayer.release();
            mediaPlayer = null;
            stopAudio();
        }
    }

    private void updatePlayTime() {
        if (mediaPlayer == null) {
            return;
        }
        int max = seekBar.getSeekEnd();
        long currentTime = mediaPlayer.getCurrentPosition();
        try {
            // Rounds to the nearest second before comparing with the seek end, e.g. 9600 ms
            // becomes 10.
            double round = Math.round(MathExtend.div(currentTime, 1000.0));
            Log.i("FFmpegApplication", "round=" + round + " , max =" + max);
            tvPlayTime.setText(StringUtils.getShowTimeByDuration((int) round));
            // Reaching the cut end schedules a restart from the cut start one second later, once
            // however many ticks arrive meanwhile.
            if (round >= max && !mHandler.hasMessages(7789)) {
                mHandler.sendEmptyMessageDelayed(7789, 1000);
            }

        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Cuts from the start second for end minus start seconds, e.g. start 10 and end 25 export 15
     * seconds, into a file named by the current time in milliseconds plus the source's suffix.
     */
    private void cutAudio() {
        int seekStart = seekBar.getSeekStart();
        int seekEnd = seekBar.getSeekEnd();
        if ((seekEnd - seekStart) > 0) {//防止裁剪时长小于等于0
            String format = FileUtil.getFileSuffix(srcFilePath);
            targetPath = App.getInstance().getAudioPath() + System.currentTimeMillis() + format;
            String[] command = FFmpegUtil.cutAudio(srcFilePath, seekStart, (seekEnd - seekStart), targetPath);
            // A null command from FFmpegUtil is skipped without any message.
            if (ffmpegHandler != null && command != null){
                ffmpegHandler.executeFFmpegCmd(command);
            }
        } else {
            // Reached when the end is at or before the start.
            showToast("裁剪时长必须大于1秒");
        }
    }

    private void cutSuc() {
        // targetPath is the path set by the last cutAudio call.
        MediaUtils.refreshSystemMedia(activity, targetPath);
        Toast.makeText(activity, "导出成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * Safe to call repeatedly because each resource is null-checked; removing the pending restart
     * keeps a stopped preview from starting again.
     */
    private void stopAudio() {
        isPlaying = false;
        mHandler.removeMessages(7789);
        ivPlay.setBackgroundResource(R.mipmap.play);
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (scheduled != null) {
            scheduled.shutdownNow();
            scheduled = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopAudio();
        if (mHandler != null) {
            // Drops any queued ticks, restarts and FFmpeg messages so none reach views after
            // destruction.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @OnClick({R.id.ivPlay, R.id.btnExport})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivPlay://播放
                // The same button toggles between stopping and starting the preview.
                if (isPlaying) {
                    stopAudio();
                } else {
                    ivPlay.setBackgroundResource(R.mipmap.pause);
                    playAudio();
                }
                break;
            case R.id.btnExport://导出
                cutAudio();
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
