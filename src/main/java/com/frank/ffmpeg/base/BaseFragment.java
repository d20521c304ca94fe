/*
 * Fragment counterpart of BaseActivity for QMUI fragments. It inflates the layout from
 * getLayoutId, binds ButterKnife to it, then runs initAd and init before returning the view. It
 * holds the same single loading dialog and single tip dialog, closes tips after
 * BaseActivity.TIP_DURATION and cancels both dialogs in onDestroy.
 */
package com.frank.ffmpeg.base;

import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public abstract class BaseFragment extends QMUIFragment {

    private QMUITipDialog loadingDialog;
    private QMUITipDialog tipDialog;//主要用于非阻塞性，在父布局上显示

    @Override
    protected View onCreateView() {
        // The layout is inflated with a null parent, so the layout parameters on the root of the
        // layout file are not resolved against a container.
        View view = LayoutInflater.from(getActivity()).inflate(getLayoutId(), null);
        ButterKnife.bind(this, view);
        // initAd runs before init and does nothing here, so subclasses may override it.
        initAd();
        init();
        return view;
    }

    protected void initAd(){

    }

    /**
     * 获取布局R.layout.xxx
     */
    protected abstract int getLayoutId();
    protected abstract void init();

    @Override
    public void onDestroy() {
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

    /**
     * 显示加载框
     * @param msg
     */
    public void showLoading(String msg){
        hideLoading();
        loadingDialog=new QMUITipDialog.Builder(getActivity())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(msg)
                .create();
        // Unlike the activity version, this loading dialog cannot be closed with the back button.
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    /**
     * 隐藏加载框
     */
    public void hideLoading(){
        if(loadingDialog!=null)
            loadingDialog.dismiss();
    }

    public void showErrorTip(View view,String errorTxt){//非阻塞性,在父布局上显示
        dismissTip();
        tipDialog=new QMUITipDialog.Builder(getActivity()).setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL).setTipWord(errorTxt).create();
        tipDialog.show();
        // After one second, dismissTip closes whichever tip is current, posted through the view
        // that was passed in.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissTip();
            }
        },BaseActivity.TIP_DURATION);
    }

    public void showSuccessTip(View view,String successTxt){//非阻塞性
        dismissTip();
        tipDialog=new QMUITipDialog.Builder(getActivity()).setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS).setTipWord(successTxt).create();
        tipDialog.show();
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissTip();
            }
        },BaseActivity.TIP_DURATION);
    }

    public void showNormalTip(View view,String normalTxt){//非阻塞性
        dismissTip();
        tipDialog=new QMUITipDialog.Builder(getActivity()).setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO).setTipWord(normalTxt).create();
        tipDialog.show();
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissTip();
            }
        },BaseActivity.TIP_DURATION);
    }

    /**
     * The field stays set after dismissal, and onDestroy cancels the dialog later.
     */
    private void dismissTip(){
        if(tipDialog!=null && tipDialog.isShowing())
            tipDialog.dismiss();
    }


}
