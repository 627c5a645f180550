/*
 * Wires the four views of one now-playing row into an ItemHolder. The constructor looks each one
 * up by id in the row view and stores it in the holder's fields, and unbind clears them again.
 */
package com.bravazo.film.view.now_playing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravazo.film.R;

public class NowPlayingAdapter$ItemHolder_ViewBinding implements Unbinder {
  private NowPlayingAdapter.ItemHolder target;

  @UiThread
  public NowPlayingAdapter$ItemHolder_ViewBinding(NowPlayingAdapter.ItemHolder target, View source) {
    this.target = target;

    // The quoted field name is what the error names when the row layout lacks this id or the view
    // has another type. So the row layout must provide all four ids with these view classes.
    target.itemParent = Utils.findRequiredViewAsType(source, R.id.item_nowplaying_parent, "field 'itemParent'", RelativeLayout.class);
    target.itemPoster = Utils.findRequiredViewAsType(source, R.id.poster_movie, "field 'itemPoster'", ImageView.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.title_movie, "field 'itemTitle'", TextView.class);
    target.itemGenre = Utils.findRequiredViewAsType(source, R.id.genre, "field 'itemGenre'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NowPlayingAdapter.ItemHolder target = this.target;
    // Because the target is nulled just below, a second unbind reaches this check and throws
    // instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemParent = null;
    target.itemPoster = null;
    target.itemTitle = null;
    target.itemGenre = null;
  }
}
