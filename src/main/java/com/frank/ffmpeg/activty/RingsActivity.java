/*
 * Lists ringtones from DataModel.getRings. Tapping one stores it and shows a video ad, and when
 * the ad closes the stored ring is downloaded and opened in AudioCutActivity. A dialog ad and a
 * banner ad are also set up when the screen opens.
 */
package com.frank.ffmpeg.activty;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.frank.ffmpeg.R;
import com.frank.ffmpeg.activty.ad.AdActivity;
import com.frank.ffmpeg.adapter.RingsAdapter;
import com.frank.ffmpeg.entity.DataModel;
import com.frank.ffmpeg.util.DownloadListener;
import com.frank.ffmpeg.util.DownloadUtil;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class RingsActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    private RingsAdapter mAdapter;
    private DataModel mItem;


    @Override
    protected void init() {
        topbar.setTitle("铃声");
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        loadData();
        loadDialogAd();
        showBannerAd(bannerView);
    }

    private void loadData() {
        mAdapter = new RingsAdapter(DataModel.getRings());
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The chosen item is kept in mItem because the download waits until adCloseCallBack
            // runs.
            mItem = mAdapter.getItem(position);
            showVideoAd();
        });
    }

    @Override
    protected void adCloseCallBack() {
        super.adCloseCallBack();
        // View.post queues the work on the UI thread, whatever thread the ad callback arrived on.
        // If no ring has been chosen yet, a closing ad starts nothing.
        topbar.post(() -> {
            if (mItem != null) {
                showLoading("");
                DownloadUtil.Companion.downloadFile(activity, mItem.getContent(), mItem.getTitle(), new DownloadListener() {
                    @Override
                    public void success(String path) {
                        hideLoading();
                        // On success the downloaded file's path goes to the cutter. A failure only
                        // hides the loading indicator.
                        AudioCutActivity.startCut(activity, path);
                    }

                    @Override
                    public void fail() {
                        hideLoading();
                    }
                });
            }
        });
    }


    @Override
    protected int getContentViewId() {
        return R.layout.actvity_rings;
    }
}
