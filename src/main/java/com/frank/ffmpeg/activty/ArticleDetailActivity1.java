/*
 * Shows one ArticleModel1 passed by showDetail under the "model" extra: its name as the title, its
 * url field as the body text, and its img loaded by Glide. Nothing is fetched from the network;
 * all content comes from the extra. After the back button is set up, the base class's dialog and
 * banner calls run with bannerView.
 */
package com.frank.ffmpeg.activty;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.frank.ffmpeg.R;
import com.frank.ffmpeg.activty.ad.AdActivity;
import com.frank.ffmpeg.entity.ArticleModel1;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ArticleDetailActivity1 extends AdActivity {

    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    public static void showDetail(Context context, ArticleModel1 model) {
        Intent intent = new Intent(context, ArticleDetailActivity1.class);
        intent.putExtra("model", model);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        ArticleModel1 model = (ArticleModel1) getIntent().getSerializableExtra("model");
        topbar.setTitle(model.name);
        // The text shown is the url field itself, not content loaded from it.
        content.setText(model.url);
        Glide.with(this).load(model.img).into(img);
        topbar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(view -> finish());
        loadDialogAd();
        showBannerAd(bannerView);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_tab2_ui;
    }
}
