package com.frank.ffmpeg.handler;

import android.os.Handler;

import com.frank.ffmpeg.FFmpegCmd;

/**
 * Runs an ffmpeg command off the main thread and reports to the handler: 9012 at the start, 1002
 * with arg1 = percent while it runs, 1112 at the end (arg1 1 on success, 0 on failure).
 */
public class FFmpegHandler {

    public static final int MSG_BEGIN = 9012;
    public static final int MSG_PROGRESS = 1002;
    public static final int MSG_FINISH = 1112;

    private final Handler mHandler;

    public FFmpegHandler(Handler handler) {
        mHandler = handler;
    }

    public void executeFFmpegCmd(final String[] command) {
        new Thread(() -> FFmpegCmd.execute(command, new FFmpegCmd.Listener() {
            @Override
            public void onBegin() {
                mHandler.obtainMessage(MSG_BEGIN).sendToTarget();
            }

            @Override
            public void onProgress(int percent) {
                mHandler.obtainMessage(MSG_PROGRESS, percent, 0).sendToTarget();
            }

            @Override
            public void onEnd(boolean success) {
                mHandler.obtainMessage(MSG_FINISH, success ? 1 : 0, 0).sendToTarget();
            }
        })).start();
    }
}
