package com.frank.ffmpeg.activty.ad;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.frank.ffmpeg.App;

/**
 * Starts the ad SDK with AdConfig's app id and hands out its manager.
 */
public class TTAdManagerHolder {

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public static void init(TTAdSdk.InitCallback callback) {
        TTAdSdk.init(App.getContext(), AdConfig.getAdAppId(), callback);
    }
}
