/*
 * Shows the ad SDK's full-screen video, dialog and banner ads on whichever activity was last given
 * to setActivity, which callers must call first because it also builds the ad loader. Video ads
 * are skipped when ads are off or the per-launch cap is reached. A loaded ad waits in videoAd, is
 * taken when shown, and a fresh one is preloaded after it closes. Callers pass a Runnable that
 * runs when the video path ends: on close, on a load error, or at once when skipped.
 */
package com.frank.ffmpeg.activty.ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

/**
 * Loads and shows the ads of AdConfig's slots on the current activity. One video ad is kept
 * loaded; showing it uses it up and loads the next.
 */
public class AdManager {
    private static final AdManager instance = new AdManager();
    private Activity activity;
    private TTAdNative adNative;
    private TTFullScreenVideoAd videoAd;

    public static AdManager getInstance() {
        return instance;
    }

    /**
     * Each call rebuilds adNative for this activity; showVideoAd uses the activity current at show
     * time, while loadDialogAd keeps the one current at load time.
     */
    public AdManager setActivity(Activity activity) {
        this.activity = activity;
        adNative = TTAdManagerHolder.get().createAdNative(activity);
        return this;
    }

    private static AdSlot slot(String codeId) {
        return new AdSlot.Builder().setCodeId(codeId).build();
    }

    /**
     * With rewardAmount 3, once three video ads have shown, each later request is skipped and its
     * callback runs at once.
     */
    private static boolean videoOff() {
        return AdConfig.adDisable || AdConfig.showVideoCount >= AdConfig.rewardAmount;
    }

    public void loadFullVideoAd(boolean showWhenLoaded) {
        // The empty Runnable means show-once-loaded with no follow-up action; null only preloads
        // into videoAd.
        loadVideo(showWhenLoaded ? () -> { } : null);
    }

    // With onClose, the ad is shown once loaded; onClose runs when it closes or fails to load.
    private void loadVideo(Runnable onClose) {
        adNative.loadFullScreenVideoAd(slot(AdConfig.getVideoCodeId()), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                if (onClose != null) {
                    onClose.run();
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                videoAd = ad;
                if (onClose != null) {
                    showVideoAd(onClose);
                }
            }
        });
    }

    // onClose runs when the video ad closes, or at once with none to show.
    public void showVideoAd(Runnable onClose) {
        TTFullScreenVideoAd ad = videoAd;
        if (videoOff() || ad == null) {
            onClose.run();
            return;
        }
        // The slot is cleared before showing so the same ad can't be shown twice.
        videoAd = null;
        ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                // Counted at show time, so preloaded ads that are never shown don't use up the
                // cap.
                AdConfig.showVideoCount++;
            }

            @Override
            public void onAdClose() {
                onClose.run();
                loadFullVideoAd(false);
            }
        });
        ad.showFullScreenVideoAd(activity);
    }

    public void showVideoAdNow(Runnable onClose) {
        if (videoOff()) {
            onClose.run();
        } else {
            // Ignores any preloaded ad and loads a fresh one, showing it as soon as it arrives.
            loadVideo(onClose);
        }
    }

    // onClose runs when the dialog ad is closed.
    public void loadDialogAd(Runnable onClose) {
        // A load error or this early return leaves onClose uncalled.
        if (AdConfig.adDisable || AdConfig.showDialogAdCount >= AdConfig.dialogAdAmount) {
            return;
        }
        // Captured now so the ad shows on the screen that asked, even if setActivity runs again
        // before it loads.
        Activity host = activity;
        adNative.loadInteractionExpressAd(slot(AdConfig.getDialogCodeId()), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Several screens may ask at once.
                if (!host.isFinishing() && AdConfig.showDialogAdCount < AdConfig.dialogAdAmount) {
                    AdConfig.showDialogAdCount++;
                    ads.get(0).setExpressInteractionListener(onClose::run);
                    ads.get(0).showInteractionExpressAd(host);
                }
            }
        });
    }

    public void loadBannerAd(ViewGroup container) {
        if (AdConfig.adDisable) {
            return;
        }
        adNative.loadBannerExpressAd(slot(AdConfig.getBannerCodeId()), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Closing the banner empties its container; any earlier banner is removed before
                // the new one goes in at full width and 60 dp high.
                ads.get(0).setExpressInteractionListener(container::removeAllViews);
                container.removeAllViews();
                container.addView(ads.get(0).getExpressAdView(), new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, QMUIDisplayHelper.dp2px(container.getContext(), 60)));
            }
        });
    }
}
