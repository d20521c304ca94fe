/*
 * String helpers: a blank test that also treats null as empty, and mm:ss formatting of seconds.
 */
package com.frank.ffmpeg.util;

import java.util.Locale;

public class StringUtils {

    public static boolean isEmptyStr(String s) {
        return s == null || s.trim().length() == 0;
    }

    /**
     * Seconds as "mm:ss", e.g. 125 gives "02:05".
     */
    public static String getShowTimeByDuration(int seconds) {
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }
}
