/*
 * Fills the four views of one theater row held by MovieDetailAdapter.ItemHolder and clears them on
 * unbind. All four lookups are required, so a row layout that is missing any id, or holds the
 * wrong view type under one, fails binding with an exception.
 */
package com.bravazo.film.view.movie_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravazo.film.R;

public class MovieDetailAdapter$ItemHolder_ViewBinding implements Unbinder {
  private MovieDetailAdapter.ItemHolder target;

  @UiThread
  public MovieDetailAdapter$ItemHolder_ViewBinding(MovieDetailAdapter.ItemHolder target, View source) {
    this.target = target;

    target.itemParent = Utils.findRequiredViewAsType(source, R.id.parent_movie_detail, "field 'itemParent'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.theater_name, "field 'name'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.theater_address, "field 'address'", TextView.class);
    target.hours = Utils.findRequiredViewAsType(source, R.id.time_play, "field 'hours'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieDetailAdapter.ItemHolder target = this.target;
    // A second unbind throws, since target is nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemParent = null;
    target.name = null;
    target.address = null;
    target.hours = null;
  }
}
