/*
 * Base for QMUI activities that sets up the screen on create and offers shared dialog and toast
 * helpers. It holds one loading dialog and one tip dialog in fields. Each show method replaces the
 * current dialog, tips close themselves after TIP_DURATION, and onDestroy cancels both.
 */
package com.frank.ffmpeg.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.frank.ffmpeg.R;
import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public abstract class BaseActivity extends QMUIActivity {

    private QMUITipDialog loadingDialog;
    private QMUITipDialog tipDialog;//主要用于非阻塞性，在父布局上显示
    /**
     * Milliseconds a tip stays up before the delayed dismiss; BaseFragment uses the same value.
     */
    public static final int TIP_DURATION=1000;

    /**
     * mContext and activity both refer to this activity and are set in onCreate.
     */
    protected Context mContext;
    public Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        activity = this;
        overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
        // The layout must be set before ButterKnife.bind looks up views, and init runs last so
        // subclasses can use the bound views.
        setContentView(getContentViewId());
        ButterKnife.bind(this);
        init();
    }

    protected abstract int getContentViewId();
    protected abstract void init();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(tipDialog!=null){
            tipDialog.cancel();
            tipDialog=null;
        }
        if(loadingDialog!=null){
            loadingDialog.cancel();
            loadingDialog=null;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The exit animation is set right after finish so that closing pairs with the push-in
        // animation used on open.
        overridePendingTransition(R.anim.back_enter,R.anim.back_exit);
    }

    protected void hideActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    protected <T extends View> T getView(int viewID) {
        return findViewById(viewID);
    }

    protected void showToast(String s) {
        Toast.makeText(activity, s, Toast.LENGTH_LONG).show();
    }


    /**
     * 显示加载框
     *
     * @param msg
     */
    public void showLoading(String msg) {
        // Closes any loading dialog already shown before the field is replaced, so two calls do
        // not leave the first dialog on screen.
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(msg)
                .create();
        loadingDialog.show();
    }

    /**
     * 隐藏加载框
     */
    public void hideLoading() {
        // The dismissed dialog stays in the field until it is replaced or onDestroy cancels it.
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    public void showErrorTip(View view,String errorTxt){//非阻塞性,在父布局上显示
        dismissTip();
        tipDialog=new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL).setTipWord(errorTxt).create();
        tipDialog.show();
        // The delayed dismiss runs through the given view's message queue, and dismissTip acts on
        // whichever tip is current when the delay ends.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissTip();
            }
        },TIP_DURATION);
    }


    public void showSuccessTip(View view,String successTxt){//非阻塞性
        dismissTip();
        tipDialog=new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS).setTipWord(successTxt).create();
        tipDialog.show();
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissTip();
            }
        },TIP_DURATION);
    }

    public void showNormalTip(View view,String normalTxt){//非阻塞性
        dismissTip();
        tipDialog=new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO).setTipWord(normalTxt).create();
        tipDialog.show();
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissTip();
            }
        },TIP_DURATION);
    }

    public void showNoIconTip(View view,String normalTxt){//非阻塞性
        dismissTip();
        tipDialog=new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_NOTHING).setTipWord(normalTxt).create();
        tipDialog.show();
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissTip();
            }
        },TIP_DURATION);
    }

    /**
     * Dismisses only a tip that is still showing; the field stays set.
     */
    private void dismissTip(){
        if(tipDialog!=null && tipDialog.isShowing())
            tipDialog.dismiss();
    }

}
