/*
 * Butter Knife binding for RingsActivity. It finds the top bar, the ring list and the banner
 * container by id in the source view (the window's decor view by default) and writes them into the
 * activity. Each lookup throws if the view is missing or has another type. unbind nulls the three
 * fields and rejects a second call.
 */
package com.frank.ffmpeg.activty;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.frank.ffmpeg.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class RingsActivity_ViewBinding implements Unbinder {
  private RingsActivity target;

  public RingsActivity_ViewBinding(RingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RingsActivity_ViewBinding(RingsActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    RingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.list = null;
    target.bannerView = null;
  }
}
