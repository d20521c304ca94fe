/*
 * Gives each grid cell left, right, top and bottom offsets so that columns are separated by equal
 * gaps and rows by spacingRow, while the first headerNum adapter positions get no spacing.
 */
package com.frank.ffmpeg.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount; // 列数
    private int spacing; // 列矩离
    private int spacingRow; // 行矩离
    private boolean includeEdge;

    private int headerNum = 0;

    /**
     * @param spanCount   一行Item数量
     * @param spacing     Item之间列的间隔空隙
     * @param spacingRow  Item之间行的间隔空隙
     * @param includeEdge 是否需要设置 Item距离左右边缘的间隔空隙
     */
    public GridSpacingItemDecoration(int spanCount,
                                     int spacing,
                                     int spacingRow,
                                     boolean includeEdge,
                                     int headerNum) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.spacingRow = spacingRow;
        this.includeEdge = includeEdge;
        this.headerNum = headerNum;
    }


    /**
     * 设置每个条目的偏移（设置内边距）
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Subtracting headerNum makes the first grid cell position 0; header rows and views with
        // no adapter position come out negative and get zero offsets.
        int position = parent.getChildAdapterPosition(view) - headerNum; // 条目下标
        if (position >= 0) {
            // spanCount must be positive, because both the modulo and the divisions below use it.
            int column = position % spanCount;
            if (includeEdge) {
                //列数 水平方向 = (spanCount 总列数 - column 当前条目列数) * spacing列矩离 / spanCount 总列数
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;

                if (position < spanCount) { //设置顶部行数间隔空隙
                    outRect.top = spacingRow;
                }
                outRect.bottom = spacingRow;
            } else {
                // The same example without edges gives 0/20, 10/10 and 20/0: inner gaps stay 30
                // and outer edges are 0. Only rows after the first get a top gap.
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
                if (position >= spanCount) {
                    outRect.top = spacingRow;
                }
            }
        } else {
            outRect.left = 0;
            outRect.right = 0;
            outRect.top = 0;
            outRect.bottom = 0;
        }
    }
}
