/*
 * Butter Knife binding for FeedbackActivity: it finds the text box and banner container by id
 * under a root view and stores them in the activity, and routes clicks on the submit and back
 * views through debouncing listeners to onViewClick. unbind nulls the fields and detaches both
 * listeners, and throws if called again.
 */
package com.frank.ffmpeg.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.frank.ffmpeg.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * The submit and back views are kept only so unbind can remove their listeners; they are not
   * activity fields.
   */
  private View btnSubmitView;

  private View backView;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // The decor view serves as the lookup root when no other view is given.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    // Required lookup, so a layout without this id makes binding throw.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClick'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // target becomes null after the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.bannerView = null;

    // Detaching the listeners stops them from holding the activity after unbinding.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
