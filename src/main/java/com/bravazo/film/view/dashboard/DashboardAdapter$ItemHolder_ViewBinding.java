/*
 * Binds the four child views of one dashboard list row onto a DashboardAdapter.ItemHolder and
 * later clears them. The constructor looks up each view by resource id in the row's root view and
 * assigns it to the holder's matching field. unbind() reverses this and may run only once per
 * binding.
 */
package com.bravazo.film.view.dashboard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravazo.film.R;

public class DashboardAdapter$ItemHolder_ViewBinding implements Unbinder {
  private DashboardAdapter.ItemHolder target;

  @UiThread
  public DashboardAdapter$ItemHolder_ViewBinding(DashboardAdapter.ItemHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or the view has a
    // different type, so a layout change fails here at bind time rather than later in
    // onBindViewHolder.
    target.itemParent = Utils.findRequiredViewAsType(source, R.id.item_nowplaying_parent, "field 'itemParent'", RelativeLayout.class);
    target.itemPoster = Utils.findRequiredViewAsType(source, R.id.poster_movie, "field 'itemPoster'", ImageView.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.title_movie, "field 'itemTitle'", TextView.class);
    target.itemGenre = Utils.findRequiredViewAsType(source, R.id.text_genre, "field 'itemGenre'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DashboardAdapter.ItemHolder target = this.target;
    // target doubles as the "still bound" flag: a second unbind() finds null and throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemParent = null;
    target.itemPoster = null;
    target.itemTitle = null;
    target.itemGenre = null;
  }
}
