/*
 * Shows a two-column grid of items fetched from a remote list endpoint, with five category buttons
 * that choose which type to request. Every category tap and every grid tap first shows a video ad.
 * The real work waits in fragmentAdClose, which reads whichever of mView or mItem was stored
 * before the ad. mView is checked first, so a pending category change wins over a pending item.
 * currentBtn tracks the selected button, and loadTaiju's callbacks replace the grid contents and
 * hide the loading indicator.
 */
package com.frank.ffmpeg.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.frank.ffmpeg.R;
import com.frank.ffmpeg.activty.ArticleDetailActivity;
import com.frank.ffmpeg.activty.SettingActivity;
import com.frank.ffmpeg.activty.ad.AdFragment;
import com.frank.ffmpeg.adapter.HomeAdapter;
import com.frank.ffmpeg.decoration.GridSpacingItemDecoration;
import com.frank.ffmpeg.entity.DataModel;
import com.frank.ffmpeg.entity.TaijuModel;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.observers.ResourceObserver;

import java.util.List;

import rxhttp.wrapper.param.RxHttp;

import tai.mengzhu.circle.entity.TaijuRspModel;

public class HomeFrament extends AdFragment {
    @BindView(R.id.dongzuo)
    Button dongzuo;
    @BindView(R.id.aiqing)
    Button aiqing;
    @BindView(R.id.gaoxiao)
    Button gaoxiao;
    @BindView(R.id.xuanyi)
    Button xuanyi;
    @BindView(R.id.juqing)
    Button juqing;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list)
    RecyclerView list;
    /**
     * The button currently shown as selected; onClick deselects it and fragmentAdClose assigns its
     * replacement.
     */
    private Button currentBtn;
    private List<DataModel> mDataModels;
    private HomeAdapter mAdapter;
    /**
     * Grid item saved when it is tapped; fragmentAdClose opens its detail screen once and then
     * clears it.
     */
    private TaijuModel mItem;
    /**
     * Category button saved when it is tapped; while non-null, the next ad close switches category
     * instead of opening an item.
     */
    private View mView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void init() {
        topbar.addLeftImageButton(R.mipmap.shouye_icon, R.id.qmui_topbar_item_left_back);
        topbar.addRightImageButton(R.mipmap.setting_icon, R.id.topbar_right_btn)
                .setOnClickListener(v -> {
                    startActivity(new Intent(getContext(), SettingActivity.class));
                });
        // loadData creates mAdapter, which the response callback in loadTaiju writes into.
        loadData();
        initBtn();
        // The first request uses type 6 while initBtn marks dongzuo as selected; tapping dongzuo
        // later requests type 1.
        loadTaiju(6);
    }

    private void loadData() {
        // The response or failure in loadTaiju hides this indicator.
        showLoading("");
        mAdapter = new HomeAdapter();
        list.setLayoutManager(new GridLayoutManager(getContext(), 2));
        list.addItemDecoration(new GridSpacingItemDecoration(2, QMUIDisplayHelper.dp2px(getContext(), 20), QMUIDisplayHelper.dp2px(getContext(), 20), false, 0));
        list.setAdapter(mAdapter);
        // A tap only records the item; navigation happens after the ad closes.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            mItem = mAdapter.getItem(position);
            showVideoAd();
        });
    }

    private void initBtn() {
        dongzuo.setSelected(true);
        currentBtn = dongzuo;
    }

    @Override
    protected void fragmentAdDialogClose() {

    }

    @OnClick({R.id.dongzuo, R.id.juqing, R.id.aiqing, R.id.gaoxiao, R.id.xuanyi})
    public void onClick(View view) {
        mView = view;
        // The old button is deselected now, but the new one is selected only after the ad closes,
        // so meanwhile no button shows as selected.
        currentBtn.setSelected(false);
        showLoading("");
        showVideoAd();
    }

    @Override
    protected void fragmentAdClose() {
        // Posted to the list so the selection change, request or navigation runs on the main
        // thread after the ad callback has returned.
        list.post(() -> {
            if (mView != null) {
                // Each button maps to one request type: dongzuo 1, aiqing 2, gaoxiao 3, xuanyi 4,
                // juqing 5.
                switch (mView.getId()) {
                    case R.id.dongzuo: {
                        dongzuo.setSelected(true);
                        currentBtn = dongzuo;
                        loadTaiju(1);
                        break;
                    }
                    case R.id.aiqing: {
                        aiqing.setSelected(true);
                        currentBtn = aiqing;
                        loadTaiju(2);
                        break;
                    }
                    case R.id.gaoxiao: {
                        gaoxiao.setSelected(true);
                        currentBtn = gaoxiao;
                        loadTaiju(3);
                        break;
                    }
                    case R.id.xuanyi: {
                        xuanyi.setSelected(true);
                        currentBtn = xuanyi;
                        loadTaiju(4);
                        break;
                    }
                    case R.id.juqing: {
                        juqing.setSelected(true);
                        currentBtn = juqing;
                        loadTaiju(5);
                        break;
                    }
                }
                // Clearing mView lets a later ad close fall through to the mItem branch.
                mView = null;
            } else if (mItem != null) {
                ArticleDetailActivity.showDetail(getContext(), mItem);
                mItem = null;
            }
        });
    }

    private void loadTaiju(int type) {
        // Sends type as a query parameter, parses the body into TaijuRspModel, and delivers the
        // callbacks on the main thread, bound to this fragment's lifecycle.
        RxHttp.get("http://www.videoapi.example/miNiTai/fans/mvList")
                .add("type", type)
                .asClass(TaijuRspModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new ResourceObserver<TaijuRspModel>() {
                    @Override
                    public void onNext(TaijuRspModel taijuRspModel) {
                        // The list replaces the adapter data entirely; an empty one empties the grid.
                        hideLoading();
                        mAdapter.setNewInstance(taijuRspModel.getData());
                    }

                    // A failed request leaves the previous grid contents in place and shows an
                    // error tip anchored to the list.
                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        showErrorTip(list, "加载失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
