/*
 * Result callback: success carries a path, fail carries nothing.
 */
package com.frank.ffmpeg.util;

public interface DownloadListener {
    void success(String path);

    void fail();
}
