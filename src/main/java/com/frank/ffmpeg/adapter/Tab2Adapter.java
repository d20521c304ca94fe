/*
 * Binds DataModel items to one of two row layouts, each showing the item's image and title.
 */
package com.frank.ffmpeg.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.frank.ffmpeg.R;
import com.frank.ffmpeg.entity.DataModel;

import java.util.List;

public class Tab2Adapter extends BaseMultiItemQuickAdapter<DataModel, BaseViewHolder> {


    public Tab2Adapter(List<DataModel> data) {
        super(data);
        // Items of type 1 use item_tab2_left and items of type 2 use item_tab2_right.
        // BaseMultiItemQuickAdapter reads the type from each item.
        addItemType(1, R.layout.item_tab2_left);
        addItemType(2, R.layout.item_tab2_right);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataModel item) {
        Glide.with(getContext()).load(item.getImage()).placeholder(R.mipmap.ic_launcher).into((ImageView) helper.findView(R.id.img));
        helper.setText(R.id.title, item.getTitle());
    }
}
