/*
 * A feedback screen that loads a dialog ad and a banner ad when it starts; submitting shows a
 * success tip, clears the text box and closes the screen, and the back control just closes it.
 */
package com.frank.ffmpeg.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.frank.ffmpeg.R;
import com.frank.ffmpeg.activty.ad.AdActivity;

public class FeedbackActivity extends AdActivity {
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    @Override
    protected void init() {
        loadDialogAd();
        // The banner is placed in the bannerView container bound from the layout.
        showBannerAd(bannerView);
    }

    @OnClick({R.id.btnSubmit, R.id.back})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                // The tip is shown before the field is cleared and the screen closed.
                showSuccessTip(etContent, "提交成功");
                etContent.setText("");
                finish();
                break;
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_feedback;
    }
}
