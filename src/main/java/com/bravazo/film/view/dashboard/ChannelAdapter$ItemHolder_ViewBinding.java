/*
 * Finds the three views of a channel row by id, stores them in the holder's fields, and throws an
 * error naming the field if a view is missing. unbind clears those fields and the stored target so
 * the row's views are no longer referenced.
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

public class ChannelAdapter$ItemHolder_ViewBinding implements Unbinder {
  private ChannelAdapter.ItemHolder target;

  @UiThread
  public ChannelAdapter$ItemHolder_ViewBinding(ChannelAdapter.ItemHolder target, View source) {
    this.target = target;

    target.itemParent = Utils.findRequiredViewAsType(source, R.id.item_tv_parent, "field 'itemParent'", RelativeLayout.class);
    target.itemPoster = Utils.findRequiredViewAsType(source, R.id.poster_movie, "field 'itemPoster'", ImageView.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.title_movie, "field 'itemTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelAdapter.ItemHolder target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemParent = null;
    target.itemPoster = null;
    target.itemTitle = null;
  }
}
