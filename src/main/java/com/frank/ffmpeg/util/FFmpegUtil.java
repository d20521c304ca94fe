package com.frank.ffmpeg.util;

public class FFmpegUtil {

    /**
     * Command that copies length seconds of src from start (seconds) into target, overwriting it.
     */
    public static String[] cutAudio(String src, int start, int length, String target) {
        return new String[]{"ffmpeg", "-y", "-ss", String.valueOf(start), "-t", String.valueOf(length),
                "-i", src, "-vn", "-acodec", "copy", target};
    }
}
