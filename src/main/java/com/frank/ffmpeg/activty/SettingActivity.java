/*
 * Settings screen where each of the four clickable items first shows a video ad. The clicked view
 * is stored, and its action runs in adCloseCallBack once the ad closes. A dialog ad and a banner
 * ad are set up when the screen opens.
 */
package com.frank.ffmpeg.activty;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.frank.ffmpeg.R;
import com.frank.ffmpeg.activty.ad.AdActivity;

public class SettingActivity extends AdActivity {

    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    @OnClick({R.id.qib_privacy_policy, R.id.qib_user_agreement, R.id.qib_feedback, R.id.back})
    public void viewClick(final View view) {
        // Storing the view instead of acting now defers the action until the ad closes. A second
        // click before that replaces the target.
        clickedView = view;
        showVideoAdNow();
    }

    private View clickedView = null;

    @Override
    protected void adCloseCallBack() {
        super.adCloseCallBack();
        // clickedView is null until the first click, so this relies on an ad close following a click.
        // Back finishes only after the ad.
        switch (clickedView.getId()) {
            case R.id.qib_privacy_policy:
                PrivacyActivity.showRule(activity, PrivacyActivity.ShowPolicy);
                break;
            case R.id.qib_user_agreement:
                PrivacyActivity.showRule(activity, PrivacyActivity.ShowUserAgreement);
                break;
            case R.id.qib_feedback:
                startActivity(new Intent(activity, FeedbackActivity.class));
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void init() {
        // The dialog and banner ads start with the screen, independent of any click.
        loadDialogAd();
        showBannerAd(bannerView);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_tab3;
    }
}
