/*
 * Binds the three views of one channel grid row into a TvAdapter.ItemHolder and clears them again.
 * The constructor finds each view by id in the inflated row and stores it in the holder's field,
 * and unbind nulls those fields.
 */
package com.bravazo.film.view.tv;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravazo.film.R;

public class TvAdapter$ItemHolder_ViewBinding implements Unbinder {
  private TvAdapter.ItemHolder target;

  @UiThread
  public TvAdapter$ItemHolder_ViewBinding(TvAdapter.ItemHolder target, View source) {
    this.target = target;

    target.itemParent = Utils.findRequiredViewAsType(source, R.id.item_tv_parent, "field 'itemParent'", RelativeLayout.class);
    target.itemPoster = Utils.findRequiredViewAsType(source, R.id.poster_movie, "field 'itemPoster'", ImageView.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.title_movie, "field 'itemTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TvAdapter.ItemHolder target = this.target;
    // target is cleared before the fields, so a second unbind on the same binding throws instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemParent = null;
    target.itemPoster = null;
    target.itemTitle = null;
  }
}
