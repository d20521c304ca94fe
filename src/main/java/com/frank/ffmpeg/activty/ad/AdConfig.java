package com.frank.ffmpeg.activty.ad;

/**
 * Ad switch, per-launch counts and ids, set by LauncherActivity from the remote config.
 */
public class AdConfig {
    public static boolean adDisable;
    // Video and dialog ads shown in this launch, and how many of each a launch may show.
    public static int showVideoCount;
    public static int showDialogAdCount;
    public static int rewardAmount = 3;
    public static int dialogAdAmount = 3;

    private static String adAppId = "";
    private static String splashCodeId = "";
    private static String videoCodeId = "";
    private static String dialogCodeId = "";
    private static String bannerCodeId = "";

    public static String getAdAppId() {
        return adAppId;
    }

    public static void setAdAppId(String id) {
        adAppId = id;
    }

    public static String getSplashCodeId() {
        return splashCodeId;
    }

    public static void setSplashCodeId(String id) {
        splashCodeId = id;
    }

    public static String getVideoCodeId() {
        return videoCodeId;
    }

    public static void setVideoCodeId(String id) {
        videoCodeId = id;
    }

    public static String getDialogCodeId() {
        return dialogCodeId;
    }

    public static void setDialogCodeId(String id) {
        dialogCodeId = id;
    }

    public static String getBannerCodeId() {
        return bannerCodeId;
    }

    public static void setBannerCodeId(String id) {
        bannerCodeId = id;
    }
}
