/*
 * Shows the detail of a TaijuModel passed in through showDetail. init reads the id from the extra
 * and requests the detail JSON. onNext stores the result in mData, which is the state shared by
 * the callbacks. It then hands the HTML body to getArticle and the image URLs to loadImages.
 * getArticle rewrites the HTML on a background thread and posts the result back to the main thread
 * for the WebView. A failed request only shows an error tip.
 */
package com.frank.ffmpeg.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.frank.ffmpeg.R;
import com.frank.ffmpeg.activty.ad.AdActivity;
import com.frank.ffmpeg.entity.DataModel1;
import com.frank.ffmpeg.entity.TaijuModel;
import com.frank.ffmpeg.view.ProgressWebView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.observers.ResourceObserver;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import rxhttp.wrapper.param.RxHttp;

import tai.mengzhu.circle.entity.TaijuDetailRspModel;

public class ArticleDetailActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.img4)
    ImageView img4;
    private DataModel1 mData;


    /**
     * The key "model" must match the one read in init, and the model travels as a Serializable
     * extra.
     */
    public static void showDetail(Context context, TaijuModel model) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("model", model);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Requires the extra set by showDetail; the cast and the id read depend on it.
        TaijuModel model = (TaijuModel) getIntent().getSerializableExtra("model");
        loadTaijuDetail(model.id);
        topBar.setTitle(model.title);
        loadDialogAd();
        showBannerAd(bannerView);
    }

    /**
     * Reads mData, so it may run only after onNext has set it.
     */
    private void loadImages() {
        Glide.with(activity).load(mData.image).into(img);
        Glide.with(activity).load(mData.details_first_img).into(img1);
        Glide.with(activity).load(mData.details_two_img).into(img2);
        Glide.with(activity).load(mData.details_three_img).into(img3);
        Glide.with(activity).load(mData.details_four_img).into(img4);
    }


    @Override
    protected int getContentViewId() {
        return R.layout.web_ui;
    }

    /**
     * RxLife.toMain delivers the callbacks on the main thread and ties the subscription to this
     * activity's lifecycle.
     */
    private void loadTaijuDetail(int id) {
        RxHttp.get("http://www.app-server.example/miNiTai/fans/mvDetails")
                .add("mv_id", id)
                .asClass(TaijuDetailRspModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new ResourceObserver<TaijuDetailRspModel>() {
                    @Override
                    public void onNext(TaijuDetailRspModel model) {
                        // mData is assigned first, because both following calls read from it.
                        mData = model.getData();
                        getArticle(mData.details_content);
                        loadImages();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the WebView and the five images stay empty; nothing retries.
                        showErrorTip(topBar, "加载失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void getArticle(final String html) {
        // The loading indicator is hidden only in the runnable posted after parsing, so it stays
        // visible for the whole time the parse runs.
        showLoading("加载中...");
        final Thread thread = new Thread() {
            @Override
            public void run() {
                super.run();
                // Parsing runs off the main thread so that large HTML does not block the UI.
                Document doc = Jsoup.parse(html);
                Elements imageElements = doc.getElementsByTag("img");
                // Example: <img style="width:500px" src="a.jpg"> becomes <img src="a.jpg"
                // width="100%" height="auto">, which fits the image to the WebView's width.
                for (Element element : imageElements) {
                    //去除图片的style标签
                    element.removeAttr("style");
                    //给图片添加自适应显示的css样式
                    element.attr("width", "100%").attr("height", "auto");
                }
                //去除链接
                Elements linkElements = doc.getElementsByTag("a");
                // With href removed, the link text stays visible but tapping it goes nowhere.
                for (Element element : linkElements) {
                    element.removeAttr("href");
                }
                // Removes every element with class reply-read, together with its content.
                Elements replyElements = doc.getElementsByClass("reply-read");
                if (replyElements != null) {
                    replyElements.remove();
                }

                final String finalResult = doc.html();
                // Posting to topBar returns to the main thread, where the WebView and the loading
                // view must be touched.
                topBar.post(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        // With a null base URL, relative paths in the HTML have nothing to resolve
                        // against, so only absolute resource URLs load.
                        webView.loadDataWithBaseURL(null, finalResult, "text/html", "utf-8", null);
                    }
                });
            }
        };
        thread.start();


    }
}
