/*
 * Builds a two-tab home screen and routes a tap on the ring view through a video ad to a
 * permission check before opening RingsActivity. init sets up the tabs, then the pager pages, then
 * the ad calls, in that order. The tabs come first because setupWithViewPager links the pager to
 * the tab segment that already holds them. The tap calls showVideoAd, and the adCloseCallBack
 * override carries the flow on. Unless AdConfig.adDisable is set, the AdManager singleton gets
 * this activity, and the banner and dialog calls use bannerView.
 */
package com.frank.ffmpeg;

import android.Manifest;
import android.content.Intent;
import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.frank.ffmpeg.activty.RingsActivity;
import com.frank.ffmpeg.activty.ad.AdActivity;
import com.frank.ffmpeg.activty.ad.AdConfig;
import com.frank.ffmpeg.activty.ad.AdManager;
import com.frank.ffmpeg.base.BaseFragment;
import com.frank.ffmpeg.fragment.HomeFrament;
import com.frank.ffmpeg.fragment.Tab2Frament;
import com.frank.ffmpeg.util.MyPermissionsUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends AdActivity {

    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;
    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    private Map<String, Boolean> dialogMap = new HashMap<>();
    /**
     * Filled once by initPages. The pager's page order (home fragment, then the second fragment)
     * has to match the order of the tabs added in initTabs, because the linked segment maps each
     * tab index to the pager position with the same index.
     */
    private ArrayList<BaseFragment> mPages;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        // Replaces the default window transition with the fade_in and fade_out animations when
        // this screen opens.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        initTabs();
        initPages();
        showDialogAd();
    }

    @OnClick(R.id.ring)
    public void onClick() {
        // Only starts the ad here; the permission request and the navigation happen later, in
        // adCloseCallBack.
        showVideoAd();

    }

    //关闭视频广告
    @Override
    protected void adCloseCallBack() {
        // The super call goes first, so the base class's own handling of this callback runs before
        // the permission step is queued.
        super.adCloseCallBack();
        // Posting to bannerView's message queue defers the permission request until the current UI
        // work has finished, and keeps it on the main thread.
        bannerView.post(() -> {
            MyPermissionsUtils.requestPermissionsTurn(activity,
                    new MyPermissionsUtils.HavePermissionListener() {
                        @Override
                        public void havePermission() {
                            // RingsActivity is started only from inside the havePermission
                            // callback, so the screen opens only through that listener.
                            startActivity(new Intent(activity, RingsActivity.class));
                        }
                    }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        });
    }

    private void showDialogAd() {
        // One flag turns off every ad step below: the video preload, the banner and the dialog.
        if (AdConfig.adDisable) {
            return;
        }
        AdManager.getInstance().setActivity(this).loadFullVideoAd(false);
        showBannerAd(bannerView);
        loadDialogAd();
    }

    private void initTabs() {
        QMUITabBuilder builder = tabSegment.tabBuilder();
        builder.setTypeface(null, Typeface.DEFAULT_BOLD);
        // Sets 13sp (converted to pixels) for both the normal and the selected text size, and a
        // selected icon scale of 1, so a selected tab keeps its size.
        builder.setSelectedIconScale(1).setTextSize(QMUIDisplayHelper.sp2px(this, 13), QMUIDisplayHelper.sp2px(this, 13)).setDynamicChangeIconColor(false);
        // The same builder is reused for both tabs. Each chain overwrites the drawables before
        // build() creates a separate tab.
        QMUITab home = builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_nor))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_sel)).setDynamicChangeIconColor(false).skinChangeWithTintColor(false)
                .build(this);
        QMUITab discoveryItem = builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_nor))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_sel)).setDynamicChangeIconColor(false).skinChangeWithTintColor(false).build(this);
        tabSegment.addTab(home);
        tabSegment.addTab(discoveryItem);

        // Refreshes the segment after the addTab calls so the added tabs are laid out.
        tabSegment.notifyDataChanged();
    }

    private void initPages() {
        mPages = new ArrayList<>();
        mPages.add(new HomeFrament());
        mPages.add(new Tab2Frament());
        PageAdapter mAdapter = new PageAdapter(getSupportFragmentManager(), mPages);
        viewPager.setAdapter(mAdapter);
        // With swiping off, tapping a tab is the only way to change pages.
        viewPager.setSwipeable(false);
        // Passing false stops QMUI from rebuilding the tabs from adapter titles, so the two tabs
        // from initTabs stay in place.
        tabSegment.setupWithViewPager(viewPager, false);
    }

    private class PageAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> list;

        public PageAdapter(FragmentManager fm, List<BaseFragment> list) {
            super(fm);
            this.list = list;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored fragment instance. FragmentPagerAdapter asks for it only when no
            // fragment for that position is already held by the FragmentManager.
            return list.get(position);
        }


        @Override
        public int getCount() {
            return list.size();
        }
    }
}
