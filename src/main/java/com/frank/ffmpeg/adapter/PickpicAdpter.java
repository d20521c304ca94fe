/*
 * Lists MediaModel entries as rows showing a rounded thumbnail, a duration and a name, and lets
 * the user pick at most one row. The picked row's position is held in checkPosition. convert shows
 * the iv_item2 mark only on that row and installs a click handler that toggles the pick and
 * reports it to an optional Listener.
 */
package com.frank.ffmpeg.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.frank.ffmpeg.R;
import com.frank.ffmpeg.entity.MediaModel;

import java.util.List;

public class PickpicAdpter extends BaseQuickAdapter<MediaModel, BaseViewHolder> {
    /**
     * Adapter position of the picked row, or -1 when nothing is picked.
     */
    private int checkPosition = -1;
    private final int textView2Color = Color.parseColor("#828282");
    private final int checkColor = Color.parseColor("#FF4E20");
    private Listener mListener;

    public PickpicAdpter(List<MediaModel> entity) {
        super(R.layout.item_pick_pic, entity);
    }

    @Override
    protected void convert(BaseViewHolder helper, MediaModel item) {
        ImageView imageView = helper.getView(R.id.iv_item1);
        Glide.with(getContext()).load(item.getPath())
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(20)))
                .placeholder(R.mipmap.ic_audio).error(R.mipmap.ic_audio).into(imageView);
        helper.setText(R.id.tv_time, item.getDuration());
        helper.setText(R.id.tv_name, item.getName());
        final int itemPosition = getItemPosition(item);
        // iv_item2 marks the picked row, and setGone with true hides it on every other row.
        if(checkPosition==itemPosition){
            helper.setGone(R.id.iv_item2, false);
        }else{
            helper.setGone(R.id.iv_item2, true);
        }
        helper.itemView.setOnClickListener(v -> {
            // Clicking the picked row again clears the pick, redraws all rows and reports null.
            if(checkPosition==itemPosition){
                checkPosition = -1;
                notifyDataSetChanged();
                if(mListener!=null)
                    mListener.updateCheck(null);
            }else{
                // For example, moving the pick from row 2 to row 5 rebinds only rows 2 and 5. The
                // old mark goes away and the new one appears.
                int oldCheck = checkPosition;
                checkPosition = itemPosition;
                notifyItemChanged(oldCheck);
                notifyItemChanged(checkPosition);
                if(mListener!=null)
                    mListener.updateCheck(item);
            }
        });
    }

    public interface Listener{
        void updateCheck(MediaModel item);
    }

    public PickpicAdpter setListener(Listener listener){
        mListener = listener;
        return this;
    }

}
