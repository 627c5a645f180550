/*
 * Butter Knife binding for TvDetailAdapter.ItemHolder: the constructor fills the holder's three
 * view fields from one inflated row, and unbind clears them. A missing or mistyped view makes the
 * constructor throw.
 */
package com.bravazo.film.view.tv_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravazo.film.R;

public class TvDetailAdapter$ItemHolder_ViewBinding implements Unbinder {
  private TvDetailAdapter.ItemHolder target;

  @UiThread
  public TvDetailAdapter$ItemHolder_ViewBinding(TvDetailAdapter.ItemHolder target, View source) {
    this.target = target;

    // The row root, the programme-name text and the time text all come from the row passed in as
    // source.
    target.itemParent = Utils.findRequiredViewAsType(source, R.id.parent_movie_detail, "field 'itemParent'", RelativeLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.theater_name, "field 'name'", TextView.class);
    target.hours = Utils.findRequiredViewAsType(source, R.id.time_play, "field 'hours'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TvDetailAdapter.ItemHolder target = this.target;
    // Unbinding twice throws, since the first call nulls the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemParent = null;
    target.name = null;
    target.hours = null;
  }
}
