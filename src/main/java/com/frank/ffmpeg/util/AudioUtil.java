/*
 * Reads a media file's duration in milliseconds with MediaMetadataRetriever, turning any failure
 * or missing value into 0.
 */
package com.frank.ffmpeg.util;

import android.media.MediaMetadataRetriever;

public class AudioUtil {

    /**
     * Duration in ms from the file's metadata, 0 when unknown.
     */
    public static int getDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return d == null ? 0 : Integer.parseInt(d);
        } catch (Exception e) {
            return 0;
        } finally {
            // Release failures are swallowed so they can't replace the value being returned.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
