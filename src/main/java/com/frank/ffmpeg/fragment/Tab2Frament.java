/*
 * Shows a featured video, entry index 8 of DataModel.getVideo(), with its image and title above a
 * two-column grid of entries 0 through 7. Tapping the featured image or a grid cell stores that
 * entry in mItem and shows a video ad. fragmentAdClose then plays the stored entry with
 * SimplePlayer, passing its title and content. DataModel.getVideo() must return at least nine
 * entries for init to succeed.
 */
package com.frank.ffmpeg.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.frank.ffmpeg.R;
import com.frank.ffmpeg.activty.SettingActivity;
import com.frank.ffmpeg.activty.SimplePlayer;
import com.frank.ffmpeg.activty.ad.AdFragment;
import com.frank.ffmpeg.adapter.Tab2Adapter;
import com.frank.ffmpeg.decoration.GridSpacingItemDecoration;
import com.frank.ffmpeg.entity.DataModel;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.List;

public class Tab2Frament extends AdFragment {
    @BindView(R.id.img1)
    QMUIRadiusImageView2 img1;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    private Tab2Adapter mAdapter;
    /**
     * Entry chosen before the ad; fragmentAdClose reads it after the ad closes.
     */
    private DataModel mItem;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void init() {
        topbar.addLeftImageButton(R.mipmap.rebo_icon, R.id.qmui_topbar_item_left_back);
        topbar.addRightImageButton(R.mipmap.setting_icon, R.id.topbar_right_btn)
                .setOnClickListener(v -> {
                    startActivity(new Intent(getContext(), SettingActivity.class));
                });
        // initView reads index 8 and initData takes subList(0, 8), so the featured entry never
        // appears in the grid.
        initView();
        initData();
    }

    private void initData() {
        // subList(0, 8) is a view of indices 0 to 7 and throws if the list has fewer than eight
        // entries.
        List<DataModel> videos = DataModel.getVideo().subList(0, 8);
        mAdapter = new Tab2Adapter(videos);
        list.setLayoutManager(new GridLayoutManager(getContext(), 2));
        list.addItemDecoration(new GridSpacingItemDecoration(2, QMUIDisplayHelper.dp2px(getContext(), 23), QMUIDisplayHelper.dp2px(getContext(), 30), false, 0));
        list.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            mItem = mAdapter.getItem(position);
            showVideoAd();
        });
    }

    private void initView() {
        // Glide shows the launcher icon until the featured image has loaded.
        Glide.with(getContext())
                .load(DataModel.getVideo().get(8).getImage())
                .placeholder(R.mipmap.ic_launcher)
                .into(img1);
        title.setText(DataModel.getVideo().get(8).getTitle());
        img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItem = DataModel.getVideo().get(8);
                showVideoAd();
            }

        });
    }

    @Override
    protected void fragmentAdDialogClose() {

    }

    @Override
    protected void fragmentAdClose() {
        // Posted to the image view so playback starts on the main thread; nothing happens if no
        // entry was chosen.
        img1.post(() -> {
            if (mItem != null) {
                SimplePlayer.playVideo(getContext(), mItem.getTitle(), mItem.getContent());
            }
        });
    }
}
