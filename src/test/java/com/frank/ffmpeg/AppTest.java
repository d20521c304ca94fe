package com.frank.ffmpeg;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import stubserver.StubServer;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared base: the stand-in server (the JVM's proxy settings point every HTTP(S) call at it) and
 * waiting on the main looper while the app's background calls run.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start(Boolean.getBoolean("adsOn"));
    }

    /**
     * Runs what a test leaves queued, such as ButterKnife's re-enabling of clicks after one, which
     * would otherwise block clicks in the next test of the same sandbox.
     */
    @After
    public void drainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper (and its delayed tasks) until the condition holds. */
    public static void waitFor(BooleanSupplier condition, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            idle(100);
        }
    }

    /** Runs the main looper for about this long, letting background calls answer. */
    public static void idle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** Waits for the activity to start another one, and starts that one as Android would. */
    public static Activity follow(Activity from, long timeoutMs) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null, timeoutMs);
        assertNotNull(next[0]);
        try {
            Class<? extends Activity> type = Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, next[0]).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs body with the proxy for this scheme ("http" or "https") pointed at a one-off server in
     * place of the stand-in: each request, in TLS after a CONNECT, gets reply.get() as its raw answer.
     */
    public static void withProxy(String scheme, Supplier<String> reply, Callable<?> body) throws Exception {
        ServerSocket server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(() -> {
            while (!server.isClosed()) {
                try (Socket c = server.accept()) {
                    Socket s = c;
                    BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), UTF_8));
                    String line = in.readLine();
                    if (line.startsWith("CONNECT ")) {
                        while (!in.readLine().isEmpty()) ;
                        s.getOutputStream().write("HTTP/1.1 200 OK\r\n\r\n".getBytes(UTF_8));
                        s = StubServer.tls(s, line.substring(8, line.lastIndexOf(':')));
                        in = new BufferedReader(new InputStreamReader(s.getInputStream(), UTF_8));
                        in.readLine();
                    }
                    int len = 0;
                    for (String l; !(l = in.readLine()).isEmpty(); ) {
                        if (l.toLowerCase().startsWith("content-length:")) len = Integer.parseInt(l.substring(15).trim());
                    }
                    for (int i = 0; i < len; i++) in.read();
                    s.getOutputStream().write(reply.get().getBytes(UTF_8));
                    s.close();
                } catch (Exception ignored) {
                }
            }
        });
        thread.setDaemon(true);
        thread.start();
        String port = System.getProperty(scheme + ".proxyPort");
        System.setProperty(scheme + ".proxyPort", String.valueOf(server.getLocalPort()));
        try {
            body.call();
        } finally {
            System.setProperty(scheme + ".proxyPort", port);
            server.close();
        }
    }
}
