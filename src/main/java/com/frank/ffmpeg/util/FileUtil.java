package com.frank.ffmpeg.util;

import android.content.Context;
import android.provider.MediaStore;

import java.io.File;

public class FileUtil {

    /**
     * The suffix with its dot, e.g. ".mp3"; "" when the name has none.
     */
    public static String getFileSuffix(String path) {
        int dot = path.lastIndexOf('.');
        return dot > path.lastIndexOf('/') ? path.substring(dot) : "";
    }

    /**
     * Adds a saved image to the gallery under fileName and scans the file itself.
     */
    public static void refreshBitmap2System(Context context, File file, String fileName) {
        try {
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        MediaUtils.refreshSystemMedia(context, file.getAbsolutePath());
    }
}
