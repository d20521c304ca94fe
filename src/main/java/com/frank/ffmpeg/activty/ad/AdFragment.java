package com.frank.ffmpeg.activty.ad;

import com.frank.ffmpeg.base.BaseFragment;

/**
 * A fragment with ads: the video ad ends in fragmentAdClose, the dialog ad in fragmentAdDialogClose.
 */
public abstract class AdFragment extends BaseFragment {

    protected void showVideoAd() {
        AdManager.getInstance().setActivity(getActivity()).showVideoAd(this::fragmentAdClose);
    }

    @Override
    protected void initAd() {
        AdManager.getInstance().setActivity(getActivity()).loadDialogAd(this::fragmentAdDialogClose);
    }

    protected abstract void fragmentAdClose();

    protected abstract void fragmentAdDialogClose();
}
