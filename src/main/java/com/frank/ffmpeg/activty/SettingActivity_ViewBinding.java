/*
 * Binds SettingActivity's views against a root view: the banner field is looked up as a required
 * FrameLayout, and each of four button ids gets a debounced listener that passes the clicked view
 * to viewClick, which must tell them apart by that view. unbind undoes this once, clearing the
 * banner field and every listener; a second call throws.
 */
package com.frank.ffmpeg.activty;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.frank.ffmpeg.R;

/**
 * Assigns SettingActivity's banner view and routes its four buttons to viewClick.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View[] clickViews;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // The one-argument form binds against the window's decor view, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    int[] ids = {R.id.qib_privacy_policy, R.id.qib_user_agreement, R.id.qib_feedback, R.id.back};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      View view = Utils.findRequiredView(source, ids[i], "method 'viewClick'");
      clickViews[i] = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.viewClick(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerView = null;

    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
