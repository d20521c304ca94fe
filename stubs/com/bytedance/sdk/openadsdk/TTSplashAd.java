// Stand-in for the ad SDK: a blank splash; on screen, it reports onAdShow and, after a 3 s countdown on the main looper, onAdTimeOver.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

public class TTSplashAd {
    private final View view;

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    TTSplashAd(Context context) {
        view = new View(context);
    }

    public View getSplashView() {
        return view;
    }

    // A view's posts wait until it is attached.
    public void setSplashInteractionListener(AdInteractionListener listener) {
        view.post(() -> listener.onAdShow(view, getInteractionType()));
        view.postDelayed(() -> {
            if (view.isAttachedToWindow()) {
                listener.onAdTimeOver();
            }
        }, 3000);
    }

    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_LANDING_PAGE;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }
}
