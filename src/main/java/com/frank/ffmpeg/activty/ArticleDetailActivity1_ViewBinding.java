/*
 * Fills ArticleDetailActivity1's topbar, img, content and bannerView fields from the source view,
 * or from the window's decor view when no source is given. It clears them again in unbind. Each
 * lookup fails if the id is missing or the view has another type, so the layout must contain all
 * four views.
 */
package com.frank.ffmpeg.activty;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.frank.ffmpeg.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ArticleDetailActivity1_ViewBinding implements Unbinder {
  private ArticleDetailActivity1 target;

  public ArticleDetailActivity1_ViewBinding(ArticleDetailActivity1 target) {
    this(target, target.getWindow().getDecorView());
  }

  public ArticleDetailActivity1_ViewBinding(ArticleDetailActivity1 target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    // bannerView is typed as ViewGroup, so any container class in the layout passes the type
    // check.
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    ArticleDetailActivity1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a second unbind call throw instead of silently
    // repeating.
    this.target = null;

    target.topbar = null;
    target.img = null;
    target.content = null;
    target.bannerView = null;
  }
}
