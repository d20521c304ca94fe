/*
 * Binds each DataModel to an item_rings row showing its image and title, plus a rank icon chosen
 * from the item's id.
 */
package com.frank.ffmpeg.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.frank.ffmpeg.R;
import com.frank.ffmpeg.entity.DataModel;

import java.util.List;

public class RingsAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public RingsAdapter(List<DataModel> entity) {
        super(R.layout.item_rings, entity);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataModel item) {
        Glide.with(getContext()).load(item.getImage()).placeholder(R.mipmap.ic_launcher).into((ImageView) helper.findView(R.id.img));
        helper.setText(R.id.title, item.getTitle());
        final int id = item.getId();
        ImageView no = helper.getView(R.id.no);
        // Ids 1, 2 and 3 get the no1, no2 and no3 icons, and any other id, such as 7, gets
        // ring_icon. Every branch sets an image, so a recycled row never keeps the icon of the
        // item it showed before.
        if (id == 1) {
            no.setImageResource(R.mipmap.no1_icon);
        } else if (id == 2) {
            no.setImageResource(R.mipmap.no2_icon);
        } else if (id == 3) {
            no.setImageResource(R.mipmap.no3_icon);
        } else {
            no.setImageResource(R.mipmap.ring_icon);
        }
    }
}
