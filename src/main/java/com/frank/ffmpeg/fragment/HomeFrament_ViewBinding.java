/*
 * Binds HomeFrament's annotated fields to views in the inflated layout and routes the five
 * category buttons' clicks to its onClick. The constructor looks up each required view by id and
 * casts it to the field's type, failing if the view is absent or of another type. unbind reverses
 * this by nulling every field and removing the click listeners. Each button's view is kept in its
 * own field only so that unbind can detach its listener. A binding can be unbound only once.
 */
package com.frank.ffmpeg.fragment;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.frank.ffmpeg.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class HomeFrament_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private HomeFrament target;

  private View dongzuoClickView;

  private View aiqingClickView;

  private View gaoxiaoClickView;

  private View xuanyiClickView;

  private View juqingClickView;

  public HomeFrament_ViewBinding(final HomeFrament target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    // Reused for each button: the view is looked up once, cast into the target field, stored for
    // unbind and then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.dongzuo, "field 'dongzuo' and method 'onClick'");
    target.dongzuo = Utils.castView(view, R.id.dongzuo, "field 'dongzuo'", Button.class);
    dongzuoClickView = view;
    // The debounced listener passes the clicked view to onClick, which stores it so
    // fragmentAdClose can tell which category was chosen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aiqing, "field 'aiqing' and method 'onClick'");
    target.aiqing = Utils.castView(view, R.id.aiqing, "field 'aiqing'", Button.class);
    aiqingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gaoxiao, "field 'gaoxiao' and method 'onClick'");
    target.gaoxiao = Utils.castView(view, R.id.gaoxiao, "field 'gaoxiao'", Button.class);
    gaoxiaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xuanyi, "field 'xuanyi' and method 'onClick'");
    target.xuanyi = Utils.castView(view, R.id.xuanyi, "field 'xuanyi'", Button.class);
    xuanyiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.juqing, "field 'juqing' and method 'onClick'");
    target.juqing = Utils.castView(view, R.id.juqing, "field 'juqing'", Button.class);
    juqingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFrament target = this.target;
    // A second call throws here instead of running against fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.list = null;
    target.dongzuo = null;
    target.aiqing = null;
    target.gaoxiao = null;
    target.xuanyi = null;
    target.juqing = null;

    // The anonymous listeners capture the fragment, so removing them stops these views from
    // holding a reference back to it.
    dongzuoClickView.setOnClickListener(null);
    dongzuoClickView = null;
    aiqingClickView.setOnClickListener(null);
    aiqingClickView = null;
    gaoxiaoClickView.setOnClickListener(null);
    gaoxiaoClickView = null;
    xuanyiClickView.setOnClickListener(null);
    xuanyiClickView = null;
    juqingClickView.setOnClickListener(null);
    juqingClickView = null;
  }
}
