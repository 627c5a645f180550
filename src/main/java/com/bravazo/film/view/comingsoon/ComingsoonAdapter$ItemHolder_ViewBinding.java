/*
 * Wires an ItemHolder's four view fields to the children of its row view by resource id, and
 * clears them again on unbind. The constructor looks up each required view and casts it to the
 * field's type. Unbind nulls the same fields and can run only once per binding.
 */
package com.bravazo.film.view.comingsoon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravazo.film.R;

public class ComingsoonAdapter$ItemHolder_ViewBinding implements Unbinder {
  private ComingsoonAdapter.ItemHolder target;

  @UiThread
  public ComingsoonAdapter$ItemHolder_ViewBinding(ComingsoonAdapter.ItemHolder target, View source) {
    this.target = target;

    target.itemParent = Utils.findRequiredViewAsType(source, R.id.item_nowplaying_parent, "field 'itemParent'", RelativeLayout.class);
    target.itemPoster = Utils.findRequiredViewAsType(source, R.id.poster_movie, "field 'itemPoster'", ImageView.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.title_movie, "field 'itemTitle'", TextView.class);
    target.itemGenre = Utils.findRequiredViewAsType(source, R.id.genre, "field 'itemGenre'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComingsoonAdapter.ItemHolder target = this.target;
    // Because target is nulled before the fields, any later unbind call throws here instead of
    // touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemParent = null;
    target.itemPoster = null;
    target.itemTitle = null;
    target.itemGenre = null;
  }
}
