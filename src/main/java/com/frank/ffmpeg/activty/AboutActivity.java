/*
 * Shows a fixed title, a back button that finishes the screen, and the version from
 * BuildConfig.VERSION_NAME with "V" in front; with VERSION_NAME "1.1" the text reads V1.1.
 */
package com.frank.ffmpeg.activty;

import android.widget.TextView;

import butterknife.BindView;

import com.frank.ffmpeg.BuildConfig;
import com.frank.ffmpeg.R;
import com.frank.ffmpeg.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.version)
    TextView version;
    @Override
    protected int getContentViewId() {
        return R.layout.about_ui;
    }

    @Override
    protected void init() {
        topBar.setTitle("关于我们");
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(view -> finish());
        version.setText("V"+ BuildConfig.VERSION_NAME);
    }

}
