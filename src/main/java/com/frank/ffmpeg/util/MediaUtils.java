/*
 * Media-library helpers: loadAudios reads every audio row, newest first, on a background thread
 * and hands the list to the callback on the main thread; refreshSystemMedia asks the scanner to
 * index one path.
 */
package com.frank.ffmpeg.util;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.frank.ffmpeg.entity.MediaModel;

import java.util.ArrayList;

public class MediaUtils {

    public interface LoadMediaCallback {
        void callback(ArrayList<MediaModel> list);
    }

    /**
     * Queries the library's audio on a worker thread and answers on the main thread.
     */
    public static void loadAudios(Context context, LoadMediaCallback callback) {
        // The application context is held so the worker thread doesn't keep the caller alive.
        final Context app = context.getApplicationContext();
        new Thread(() -> {
            ArrayList<MediaModel> list = new ArrayList<>();
            String[] projection = {MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DISPLAY_NAME,
                    MediaStore.Audio.Media.DURATION};
            try (Cursor c = app.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    projection, null, null, MediaStore.Audio.Media.DATE_ADDED + " DESC")) {
                while (c != null && c.moveToNext()) {
                    // Columns are read by position in projection order; durations come in ms, so
                    // 125000 becomes 125 seconds, then "02:05".
                    list.add(new MediaModel(c.getString(0), c.getString(1),
                            StringUtils.getShowTimeByDuration((int) (c.getLong(2) / 1000))));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Posted even after an error, so the callback always gets a list, possibly empty or
            // partial.
            new Handler(Looper.getMainLooper()).post(() -> callback.callback(list));
        }).start();
    }

    /**
     * Scans a new file into the media library.
     */
    public static void refreshSystemMedia(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
