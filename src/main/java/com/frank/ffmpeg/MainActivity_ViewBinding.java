/*
 * Connects MainActivity's annotated fields and its click handler to views in the layout, and
 * undoes this in unbind. Each lookup fails if the id is missing or the view has another type. The
 * ring view calls onClick through a debouncing listener.
 */
package com.frank.ffmpeg;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View view7f0801b9;

  public MainActivity_ViewBinding(MainActivity target) {
    // With no source given, views are looked up in the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", QMUIViewPager.class);
    target.tabSegment = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabSegment'", QMUITabSegment.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    view7f0801b9 = Utils.findRequiredView(source, R.id.ring, "method 'onClick'");
    view7f0801b9.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind call fails the null check and throws.
    this.target = null;

    target.viewPager = null;
    target.tabSegment = null;
    target.bannerView = null;

    view7f0801b9.setOnClickListener(null);
    view7f0801b9 = null;
  }
}
