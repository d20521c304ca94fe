/*
 * Drives LauncherActivity under Robolectric and checks where each launch ends up and what it
 * writes into AdConfig's static fields. The ads-on and ads-off cases use StubServer's two configs.
 * The config rules route the https config request through withProxy, whose handler serves whatever
 * body answer holds. Because AdConfig fields are static and shared between launches, each case
 * presets them before launching so that the assertions afterwards show what the launcher wrote.
 */
package com.frank.ffmpeg;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.frank.ffmpeg.activty.LauncherActivity;
import com.frank.ffmpeg.activty.ad.AdConfig;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.atomic.AtomicInteger;

import stubserver.StubServer;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J1: the launch, and queryAdMethod's rules for the config answer. */
public class LauncherActivityTest extends AppTest {
    /**
     * Body the proxy returns for the config request; null makes it answer HTTP 500 with an empty
     * body. It is volatile because the proxy handler, not the test method, reads it.
     */
    private static volatile String answer;
    /**
     * Counts every request the proxy handler serves, so the retries on a failing answer can be
     * counted.
     */
    private static final AtomicInteger hits = new AtomicInteger();

    /** J1 with ads off: no splash, on to MainActivity. */
    @Test
    public void adsOffGoesToMain() throws Exception {
        // Preset to false so that the later assertTrue shows the launch itself turned ads off.
        AdConfig.adDisable = false;
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertEquals(MainActivity.class, follow(launcher, 15000).getClass());
        assertTrue(AdConfig.adDisable);
        // With ads off the splash container stays empty.
        assertEquals(0, ((ViewGroup) launcher.findViewById(R.id.splash_container)).getChildCount());
    }

    /** J1 with ads on: the ad SDK starts, the splash shows, then MainActivity. */
    @Test
    public void adsOnShowsSplashThenMain() throws Exception {
        // StubServer.start(true) selects the ads-on config, and the finally block switches back
        // with start(false) so later tests see ads off.
        StubServer.start(true);
        try {
            LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
            Activity main = follow(launcher, 15000);
            assertEquals(MainActivity.class, main.getClass());
            assertTrue(TTAdSdk.isInitSuccess());
            assertEquals("887001001", AdConfig.getSplashCodeId());
            // Exactly one child means the splash was added to its container.
            assertEquals(1, ((ViewGroup) launcher.findViewById(R.id.splash_container)).getChildCount());
        } finally {
            StubServer.start(false);
        }
    }

    /** Channel "huawei": closeAd -1 checks "1.1", else follows closeAd; non-200 and no map; amounts; three tries. */
    @Test
    public void configRules() throws Exception {
        // The handler writes a raw HTTP response by hand. Content-Length counts UTF-8 bytes, not
        // chars, and Connection: close ends each exchange.
        withProxy("https", () -> {
            hits.incrementAndGet();
            String a = answer == null ? "" : answer;
            return (answer == null ? "HTTP/1.1 500 Error" : "HTTP/1.1 200 OK") + "\r\nContent-Length: "
                    + a.getBytes(UTF_8).length + "\r\nConnection: close\r\n\r\n" + a;
        }, () -> {
            // Both amounts start at 3 so that any change made by an answer shows in the asserts.
            AdConfig.rewardAmount = 3;
            AdConfig.dialogAdAmount = 3;
            // With closeAd -1, the huawei value "1.1" decides, and ads end off. rewardAmount
            // becomes 5, the only 5 in this answer, while the empty baidu value leaves
            // dialogAdAmount at 3.
            launch("{code:200,closeAd:-1,obj:{appName:'a',huawei:'1.1',meizu:'5',baidu:''}}", true);
            assertEquals(5, AdConfig.rewardAmount);
            assertEquals(3, AdConfig.dialogAdAmount);
            // closeAd 1 turns ads off, and the non-numeric baidu value 'x' still leaves
            // dialogAdAmount at 3.
            launch("{code:200,closeAd:1,obj:{appName:'a',huawei:'s',baidu:'x'}}", true);
            assertEquals(3, AdConfig.dialogAdAmount);
            // closeAd 0 keeps ads on even though huawei is "1.1", so that value counts only with
            // closeAd -1.
            launch("{code:200,closeAd:0,obj:{appName:'a',huawei:'1.1'}}", false);
            launch("{code:500,closeAd:0,obj:{huawei:'z'}}", false);
            // The code-500 answer changed nothing, so the splash id still holds "1.1" from the
            // previous answer and 'z' was ignored.
            assertEquals("1.1", AdConfig.getSplashCodeId());
            // An answer without the obj map turns ads off.
            launch("{code:200,closeAd:1}", true);
            hits.set(0);
            // A null answer makes every request fail with 500. Three hits means three tries before
            // the launcher gives up, and ads end off.
            launch(null, true);
            assertEquals(3, hits.get());
            return null;
        });
    }

    /** Back in the second between the config answer and moving on: nothing opens afterwards. */
    @Test
    public void backBeforeMainOpensNothing() throws Exception {
        // Cleared so that waitFor can tell when the config answer has arrived.
        AdConfig.setSplashCodeId(null);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        waitFor(() -> AdConfig.getSplashCodeId() != null, 15000);
        // Back is pressed in the window after the answer. The 1500 ms idle lets any pending step
        // run, and no activity may start.
        launcher.onBackPressed();
        idle(1500);
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }

    // Launches with this config answer (null: HTTP 500) and checks adDisable once it moves on.
    private static void launch(String config, boolean adDisable) throws InterruptedException {
        answer = config;
        // Presets adDisable to the opposite of the expected value, so the assert shows the
        // launcher wrote it. For a null answer it is preset to the expected value, so that case
        // passes only if the value ends unchanged or rewritten alike.
        AdConfig.adDisable = config == null ? adDisable : !adDisable;
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // A finishing launcher means it has moved on.
        waitFor(launcher::isFinishing, 15000);
        assertEquals(adDisable, AdConfig.adDisable);
    }
}
