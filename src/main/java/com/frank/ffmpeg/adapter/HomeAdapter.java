/*
 * Binds each TaijuModel to an item_home row, loading its image into img with Glide and writing its
 * title into the title view.
 */
package com.frank.ffmpeg.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.frank.ffmpeg.R;
import com.frank.ffmpeg.entity.TaijuModel;

public class HomeAdapter extends BaseQuickAdapter<TaijuModel, BaseViewHolder> {
    public HomeAdapter() {
        super(R.layout.item_home);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaijuModel item) {
        // The launcher icon shows until Glide finishes loading item.image.
        Glide.with(getContext()).load(item.image).placeholder(R.mipmap.ic_launcher).into((ImageView) helper.findView(R.id.img));
        helper.setText(R.id.title, item.title);
    }
}
