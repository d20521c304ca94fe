/*
 * Binds Tab2Frament's four annotated fields to views found by id in the inflated layout, throwing
 * if any required view is missing or of the wrong type. It sets no listeners because Tab2Frament
 * wires its own clicks.
 */
package com.frank.ffmpeg.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.frank.ffmpeg.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class Tab2Frament_ViewBinding implements Unbinder {
  private Tab2Frament target;

  public Tab2Frament_ViewBinding(Tab2Frament target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", QMUIRadiusImageView2.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
  }

  @Override
  public void unbind() {
    Tab2Frament target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.img1 = null;
    target.title = null;
    target.topbar = null;
  }
}
