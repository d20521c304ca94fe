/*
 * Launch screen: it fetches the remote ad configuration, decides whether ads run, then either
 * shows a splash ad or opens MainActivity. Control runs init → queryAdMethod (up to three network
 * attempts) → showMain (one-second delay, ad SDK start) → loadSplashAd → goToMainActivity. Load
 * errors, timeouts, skipping and the end of the countdown also end in goToMainActivity. The
 * activity shares state with the rest of the app only through AdConfig's static fields: ad unit
 * ids, the adDisable switch, reward and dialog amounts, and the per-launch ad counters. A relaunch
 * that only brings the task to the front finishes at once without repeating this chain.
 */
package com.frank.ffmpeg.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.frank.ffmpeg.MainActivity;
import com.frank.ffmpeg.R;
import com.frank.ffmpeg.activty.ad.AdConfig;
import com.frank.ffmpeg.activty.ad.TTAdManagerHolder;
import com.frank.ffmpeg.base.BaseActivity;
import com.frank.ffmpeg.entity.AdConfigModel;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.rxjava3.observers.ResourceObserver;

import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

/**
 * 开启app后的进入的第一获取广告信息
 */

public class LauncherActivity extends BaseActivity {
    // 开屏广告加载超时时间
    private static final int AD_TIME_OUT = 3000;
    /**
     * Holds the splash ad's view. LauncherActivity_ViewBinding fills it, and its unbind sets it
     * back to null, so every use checks it for null first.
     */
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    /**
     * Counts attempts at the config request, starting at 1 for the first try. onError uses it to
     * cap retries.
     */
    private int loadCount = 1;
    /**
     * 开屏广告加载类
     */
    private TTAdNative mTTAdNative;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title and fullscreen flags are set ahead of super.onCreate because
        // requestWindowFeature must run before any content view is set, and calling it afterwards
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                , WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // 由后台带回前台时直接结束，不重复启动主界面
            finish();
            return;
        }
        // The video and dialog ad counters start again at zero on each real launch, before the
        // config is fetched.
        AdConfig.showVideoCount = 0;
        AdConfig.showDialogAdCount = 0;
        queryAdMethod();
    }

    /**
     * Starts analytics with the app's channel string and automatic page tracking. It is called
     * only from showMain, and only when ads are enabled.
     */
    private void initUmeng() {
        //友盟统计
        UMConfigure.init(this, "YOUR_UMENG_APPKEY", getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        //页面统计方式设为自动
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0, 0 drops the exit and enter animations, so leaving the launcher for
        // MainActivity, or just closing it, shows no transition.
        overridePendingTransition(0, 0);
    }

    /**
     * Waits one second, then, unless the launcher is finishing, either starts the ad SDK and loads
     * the splash ad or goes straight to MainActivity. An empty splash code id turns ads off, because no splash slot could be
     * requested.
     */
    private void showMain() {
        if (TextUtils.isEmpty(AdConfig.getSplashCodeId())) {
            AdConfig.adDisable = true;
        }
        // The Handler binds to the calling thread's looper. This is the main thread, because
        // showMain is reached from observers that RxLife.toMain delivers on the main thread.
        new Handler().postDelayed(() -> {
            // Left with back meanwhile: neither ads nor the main screen follow.
            if (isFinishing()) {
                return;
            }
            if (!AdConfig.adDisable) {
                initUmeng();
                Log.i("广告TAG", "开始初始化");
                // If the SDK already reports a successful start, for example from an earlier
                // launch in the same process, the init step is skipped and the splash ad is
                // requested directly.
                if (TTAdSdk.isInitSuccess()) {
                    Log.i("广告TAG", "初始化成功1");
                    loadSplashAd();
                } else {
                    TTAdManagerHolder.init(new TTAdSdk.InitCallback() {
                        @Override
                        public void success() {
                            Log.i("广告TAG", "初始化成功");
                            loadSplashAd();
                        }

                        @Override
                        public void fail(int code, String msg) {
                            Log.i("广告TAG", "初始化失败");
                            // A failed SDK start turns adDisable on in AdConfig before moving on,
                            // so later readers of that flag see ads as off.
                            AdConfig.adDisable = true;
                            goToMainActivity();
                        }
                    });
                }
            } else {
                goToMainActivity();
            }
        }, 1000);
    }

    /**
     * Sends the config request as a form POST and maps the returned string map onto AdConfig, then
     * calls showMain. RxLife.toMain delivers results on the main thread and ties the subscription
     * to this activity's lifecycle.
     */
    private void queryAdMethod() {
        RxHttp.postForm("api/queryConfigByKey")
                .add("key", "tai.askldfg.juchang")
                .asClass(AdConfigModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new ResourceObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel adConfigModel) {
                        // A code other than 200, or a 200 with no map, leaves the ad ids untouched
                        // and sets adDisable only from closeAd == 1.
                        int code = adConfigModel.getCode();
                        if (code == 200) {
                            Map<String, String> obj = adConfigModel.getObj();
                            if (obj != null) {
                                // 配置项键名复用渠道名，分别对应各广告位 id
                                AdConfig.setAdAppId(obj.get("appName"));
                                // The ids are written even when adDisable ends up true below. An
                                // empty splash id later switches ads off in showMain.
                                AdConfig.setSplashCodeId(obj.get("huawei"));
                                AdConfig.setVideoCodeId(obj.get("vivo"));
                                AdConfig.setDialogCodeId(obj.get("xiaomi"));
                                AdConfig.setBannerCodeId(obj.get("oppo"));
                                String channel = getString(R.string.channel);
                                // When closeAd is -1, every channel is decided by its own map
                                // entry. Otherwise only the two channels named below follow
                                // closeAd == 1. Example: an entry of "1.1" in any letter case
                                // turns ads off, while any other value or a missing entry leaves
                                // them on.
                                if (adConfigModel.getCloseAd() == -1) {
                                    AdConfig.adDisable = "1.1".equalsIgnoreCase(obj.get(channel));
                                } else {
                                    if ("huawei".equals(channel) || "vivo".equals(channel)) {
                                        AdConfig.adDisable = adConfigModel.getCloseAd() == 1;
                                    } else {
                                        AdConfig.adDisable = "1.1".equalsIgnoreCase(obj.get(channel));
                                    }
                                }
                                // Both amounts are optional. An empty or missing entry, or one
                                // that is not an integer, keeps the value AdConfig already holds.
                                String amount = obj.get("meizu");
                                if (!TextUtils.isEmpty(amount)) {
                                    try {
                                        AdConfig.rewardAmount = Integer.parseInt(amount);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                                amount = obj.get("baidu");
                                if (!TextUtils.isEmpty(amount)) {
                                    try {
                                        AdConfig.dialogAdAmount = Integer.parseInt(amount);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                AdConfig.adDisable = adConfigModel.getCloseAd() == 1;
                            }
                        } else {
                            AdConfig.adDisable = adConfigModel.getCloseAd() == 1;
                        }
                        // Only onNext and the final failed attempt lead on to showMain; onComplete
                        // does nothing.
                        showMain();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Trace: the first failure sees loadCount 1, raises it to 2 and retries.
                        // The second failure raises it to 3 and retries. The third sees 3 > 2 and
                        // goes on to showMain, keeping whatever adDisable AdConfig already held.
                        if (loadCount > 2) {
                            showMain();
                        } else {
                            loadCount++;
                            queryAdMethod();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    private void initAdConfig() {
        RxHttp.postForm("api/queryConfigByKey")
                .add("key", AdConfig.getAdAppId())
                .asClass(AdConfigModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new ResourceObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel adConfigModel) {
                        int code = adConfigModel.getCode();
                        if (code == 200) {
                            Map<String, String> obj = adConfigModel.getObj();
                            if (obj != null) {
                                if ("0".equals(obj.get("status"))) {
                                    AdConfig.adDisable = "1.1".equalsIgnoreCase(obj.get(getString(R.string.channel)));
                                } else {
                                    String channel = getString(R.string.channel);
                                    if (adConfigModel.getCloseAd() == -1) {
                                        AdConfig.adDisable = "1.1".equalsIgnoreCase(obj.get(channel));
                                    } else {
                                        if ("huawei".equals(channel) || "vivo".equals(channel)) {
                                            AdConfig.adDisable = adConfigModel.getCloseAd() == 1;
                                        } else {
                                            AdConfig.adDisable = "1.1".equalsIgnoreCase(obj.get(channel));
                                        }
                                    }
                                }
                                String amount = obj.get("meizu");
                                if (!TextUtils.isEmpty(amount)) {
                                    try {
                                        AdConfig.rewardAmount = Integer.parseInt(amount);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                                amount = obj.get("baidu");
                                if (!TextUtils.isEmpty(amount)) {
                                    try {
                                        AdConfig.dialogAdAmount = Integer.parseInt(amount);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                AdConfig.adDisable = adConfigModel.getCloseAd() == 1;
                            }
                        } else {
                            AdConfig.adDisable = adConfigModel.getCloseAd() == 1;
                        }
                        showMain();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (loadCount > 2) {
                            showMain();
                        } else {
                            loadCount++;
                            initAdConfig();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Requests one splash ad for the configured splash code id at 1080×1920 and gives the SDK
     * AD_TIME_OUT (3000 ms) to answer. A load error or a timeout goes straight to MainActivity.
     */
    final void loadSplashAd() {
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getSplashCodeId())
                .setImageAcceptedSize(1080, 1920)
                .build();
        //请求广告，对请求回调的广告作渲染处理
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("广告TAG", "" + message);
                goToMainActivity();
            }

            @Override
            public void onTimeout() {
                goToMainActivity();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d("广告TAG", "开屏广告请求成功");
                if (ad == null) {
                    return;
                }
                //获取SplashView
                View view = ad.getSplashView();
                // The ad view is attached only while the container is still bound and the activity
                // is not finishing. Otherwise the launcher moves straight on to MainActivity.
                if (view != null && mSplashContainer != null && !isFinishing()) {
                    // Clearing first leaves the container holding only this ad's view.
                    mSplashContainer.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    mSplashContainer.addView(view);
                    mSplashContainer.setVisibility(View.VISIBLE);
                    if (AdConfig.adDisable) {
                        mSplashContainer.setClickable(false);
                        mSplashContainer.setEnabled(false);
                        view.setClickable(false);
                        view.setEnabled(false);
                    }
                } else {
                    goToMainActivity();
                }
                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d("广告TAG", "onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d("广告TAG", "onAdSkip");
                        goToMainActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d("广告TAG", "onAdTimeOver");
                        goToMainActivity();
                    }
                });
                if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    //设置下载相关的监听器
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        boolean hasShow = false;

                        @Override
                        public void onIdle() {
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                        }
                    });
                }
            }
        }, AD_TIME_OUT);
    }

    /**
     * Common exit for errors, timeouts, skip and countdown end. Finishing after starting
     * MainActivity keeps the launcher off the back stack, so back from the main screen does not
     * return here.
     */
    final void goToMainActivity() {
        startActivity(new Intent(mContext, MainActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Detaches the ad view from the window before teardown. The null check covers a container
        // that was never bound or has already been cleared.
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        super.onDestroy();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_launcher;
    }
}
