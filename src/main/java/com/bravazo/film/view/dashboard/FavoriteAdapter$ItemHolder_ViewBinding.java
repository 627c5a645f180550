/*
 * Fills and later clears the four view fields of a FavoriteAdapter.ItemHolder. The constructor
 * looks each view up by id in the given row view and assigns it. unbind releases them and can run
 * only once.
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

public class FavoriteAdapter$ItemHolder_ViewBinding implements Unbinder {
  private FavoriteAdapter.ItemHolder target;

  @UiThread
  public FavoriteAdapter$ItemHolder_ViewBinding(FavoriteAdapter.ItemHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type. The quoted field name
    // goes into that error message.
    target.itemParent = Utils.findRequiredViewAsType(source, R.id.item_nowplaying_parent, "field 'itemParent'", RelativeLayout.class);
    target.itemPoster = Utils.findRequiredViewAsType(source, R.id.poster_movie, "field 'itemPoster'", ImageView.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.title_movie, "field 'itemTitle'", TextView.class);
    target.itemGenre = Utils.findRequiredViewAsType(source, R.id.text_genre, "field 'itemGenre'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteAdapter.ItemHolder target = this.target;
    // A second unbind finds target already null and throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemParent = null;
    target.itemPoster = null;
    target.itemTitle = null;
    target.itemGenre = null;
  }
}
