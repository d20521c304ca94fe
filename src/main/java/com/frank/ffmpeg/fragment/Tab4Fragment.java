/*
 * Fragment that inflates fragment_tab4 and sets the top bar title in init; its two ad callbacks
 * are empty overrides.
 */
package com.frank.ffmpeg.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.frank.ffmpeg.R;
import com.frank.ffmpeg.activty.ad.AdFragment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class Tab4Fragment extends AdFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list)
    RecyclerView list;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab4;
    }

    @Override
    protected void init() {
        topbar.setTitle("语录");
    }

    @Override
    protected void fragmentAdDialogClose() {

    }

    @Override
    protected void fragmentAdClose() {

    }
}
