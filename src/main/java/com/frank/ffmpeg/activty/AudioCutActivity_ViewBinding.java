/*
 * Butter Knife binding for AudioCutActivity: it finds each annotated view by id under a root view,
 * stores it in the activity's fields, and sends clicks on the play and export buttons through
 * debouncing listeners to onClick. unbind reverses this by nulling the fields and detaching both
 * listeners, and can run only once.
 */
package com.frank.ffmpeg.activty;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.frank.ffmpeg.R;
import com.frank.ffmpeg.view.SeekBarPressure;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AudioCutActivity_ViewBinding implements Unbinder {
  private AudioCutActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View ivPlayView;

  private View btnExportView;

  public AudioCutActivity_ViewBinding(AudioCutActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public AudioCutActivity_ViewBinding(final AudioCutActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookups throw when the id is missing from the layout, naming the
    // field in the message.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBarPressure.class);
    view = Utils.findRequiredView(source, R.id.ivPlay, "field 'ivPlay' and method 'onClick'");
    target.ivPlay = Utils.castView(view, R.id.ivPlay, "field 'ivPlay'", ImageView.class);
    ivPlayView = view;
    // The debouncing listener drops a click that follows another too closely, so rapid taps reach
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPlayTime = Utils.findRequiredViewAsType(source, R.id.tvPlayTime, "field 'tvPlayTime'", TextView.class);
    target.tvAudioName = Utils.findRequiredViewAsType(source, R.id.tvAudioName, "field 'tvAudioName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnExport, "method 'onClick'");
    btnExportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AudioCutActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.seekBar = null;
    target.ivPlay = null;
    target.tvPlayTime = null;
    target.tvAudioName = null;

    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
    btnExportView.setOnClickListener(null);
    btnExportView = null;
  }
}
