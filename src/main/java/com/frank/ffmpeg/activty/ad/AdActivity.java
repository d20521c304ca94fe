package com.frank.ffmpeg.activty.ad;

import android.view.ViewGroup;

import com.frank.ffmpeg.base.BaseActivity;

/**
 * A screen with ads; an action behind an ad runs in adCloseCallBack, reached also with no ad shown.
 */
public abstract class AdActivity extends BaseActivity {

    protected void showVideoAd() {
        AdManager.getInstance().setActivity(this).showVideoAd(this::adCloseCallBack);
    }

    protected void showVideoAdNow() {
        AdManager.getInstance().setActivity(this).showVideoAdNow(this::adCloseCallBack);
    }

    // Closing the dialog ad starts nothing: adCloseCallBack follows the video ads alone.
    protected void loadDialogAd() {
        AdManager.getInstance().setActivity(this).loadDialogAd(() -> { });
    }

    protected void showBannerAd(ViewGroup container) {
        AdManager.getInstance().setActivity(this).loadBannerAd(container);
    }

    protected void adCloseCallBack() {
    }
}
