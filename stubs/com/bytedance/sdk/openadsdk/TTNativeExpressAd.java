// Stand-in for the ad SDK: a blank banner or dialog ad; tapping its view or dismissing its dialog closes it (onAdDismiss).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class TTNativeExpressAd {
    private final View view;
    private AdInteractionListener listener;

    public interface AdInteractionListener {
        void onAdDismiss();
    }

    TTNativeExpressAd(Context context) {
        view = new View(context);
        // In this stub, tapping the view reports onAdDismiss. In the ad SDK a tap on an express ad
        // counts as a click, not a close.
        view.setOnClickListener(v -> listener.onAdDismiss());
    }

    public View getExpressAdView() {
        return view;
    }

    public void setExpressInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void showInteractionExpressAd(Activity activity) {
        Dialog dialog = new Dialog(activity);
        view.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(view, new ViewGroup.LayoutParams(-1, (int) (300 * activity.getResources().getDisplayMetrics().density)));
        dialog.setOnDismissListener(d -> listener.onAdDismiss());
        dialog.show();
    }
}
