/*
 * Runs DownloadUtil's image and file downloads and checks where each outcome leaves the audio
 * folder. A one-slot array records what the listener reports, and each test waits for that slot to
 * become non-null. The cases are: a saved image that must match the bytes the stub server serves
 * from its content folder; an existing file that must be handed back untouched; and failed or
 * truncated downloads that must leave no file behind.
 */
package com.frank.ffmpeg.util;

import androidx.fragment.app.FragmentActivity;

import com.frank.ffmpeg.App;
import com.frank.ffmpeg.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J15 and DownloadUtil's paths: image saved, an existing file reused, failures leave nothing. */
public class DownloadUtilTest extends AppTest {

    /**
     * A one-element array lets the anonymous listener store its outcome. Null means nothing has
     * been reported yet, "fail" marks a failure, and any other value is the saved path.
     */
    private final String[] result = new String[1];
    private final DownloadListener listener = new DownloadListener() {
        @Override
        public void success(String path) {
            result[0] = path;
        }

        @Override
        public void fail() {
            result[0] = "fail";
        }
    };

    /**
     * Each call builds and starts a fresh activity to host the download.
     */
    private static FragmentActivity activity() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /** With all-files access the image lands in the audio folder and is added to the gallery. */
    @Test
    public void imageSaved() throws Exception {
        DownloadUtil.Companion.downloadImg(activity(), "https://i.example/p.png", listener);
        waitFor(() -> result[0] != null, 15000);
        // getParent drops the trailing slash, so one is added back before comparing. For example,
        // a parent of /a/audio becomes /a/audio/, which matches an audio path ending in a slash.
        assertEquals(App.getInstance().getAudioPath(), new File(result[0]).getParent() + "/");
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/stubserver/content/p.png")),
                Files.readAllBytes(Paths.get(result[0])));
        // Robolectric's media scanner shadow records every path it is asked to scan, so this
        // assertion shows the image was passed to the gallery.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(result[0]));
    }

    /** An mp3 already in the audio folder is handed back as it is, without a download. */
    @Test
    public void existingFileReused() throws Exception {
        String path = App.getInstance().getAudioPath() + "/x.mp3";
        // The one-byte file has the name the download would use. The stub server has no content at
        // this URL, so a success can only mean the existing file was returned, and the unchanged
        // byte shows it was not overwritten.
        Files.write(Paths.get(path), new byte[]{1});
        DownloadUtil.Companion.downloadFile(activity(), "https://m3.8js.net/none.mp3", "x", listener);
        idle(1000);
        assertEquals(path, result[0]);
        assertArrayEquals(new byte[]{1}, Files.readAllBytes(Paths.get(path)));
    }

    /** An error status or a body cut short saves nothing and fails, so a later call downloads anew. */
    @Test
    public void failedDownloadLeavesNoFile() throws Exception {
        File mp3 = new File(App.getInstance().getAudioPath(), "y.mp3");
        // none.mp3 is not in the stub's content folder, so the server answers with a 404.
        DownloadUtil.Companion.downloadFile(activity(), "https://m3.8js.net/none.mp3", "y", listener);
        waitFor(() -> result[0] != null, 15000);
        assertEquals("fail", result[0]);
        assertFalse(mp3.exists());
        // The slot is cleared so that the next waitFor sees only the next outcome.
        result[0] = null;
        DownloadUtil.Companion.downloadImg(activity(), "https://i.example/none.png", listener);
        waitFor(() -> result[0] != null, 15000);
        assertEquals("fail", result[0]);
        // The audio folder is empty, so neither of the failed downloads left a file or a partial
        // file.
        assertEquals(0, mp3.getParentFile().list().length);
        result[0] = null;
        // The response declares a Content-Length of 1000 but sends the 9 bytes of "cut short" and
        // then closes the connection, so the body ends early.
        withProxy("https", () -> "HTTP/1.1 200 OK\r\nContent-Length: 1000\r\nConnection: close\r\n\r\ncut short", () -> {
            DownloadUtil.Companion.downloadFile(activity(), "https://m3.8js.net/y.mp3", "y", listener);
            waitFor(() -> result[0] != null, 15000);
            return null;
        });
        // The truncated body must count as a failure, and no partial y.mp3 may remain.
        assertEquals("fail", result[0]);
        assertFalse(mp3.exists());
    }
}
