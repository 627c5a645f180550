/*
 * Looks up the seven views of one list row by id inside the given row view and stores them in the
 * holder's fields; unbind nulls them along with the stored holder. Because every lookup is
 * required, a row layout that lacks any of these ids, or uses another view type for one of them,
 * fails while binding instead of leaving a null field.
 */
package com.bravazo.film.view.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravazo.film.R;

public class SearchAdapter$ItemHolder_ViewBinding implements Unbinder {
  private SearchAdapter.ItemHolder target;

  @UiThread
  public SearchAdapter$ItemHolder_ViewBinding(SearchAdapter.ItemHolder target, View source) {
    this.target = target;

    target.itemParent = Utils.findRequiredViewAsType(source, R.id.item_theater_detail_parent, "field 'itemParent'", RelativeLayout.class);
    target.titleMovie = Utils.findRequiredViewAsType(source, R.id.title_movie, "field 'titleMovie'", TextView.class);
    target.timeMovie = Utils.findRequiredViewAsType(source, R.id.time_movie, "field 'timeMovie'", TextView.class);
    target.posterImage = Utils.findRequiredViewAsType(source, R.id.poster_image, "field 'posterImage'", ImageView.class);
    target.genre = Utils.findRequiredViewAsType(source, R.id.genre, "field 'genre'", TextView.class);
    target.synopsis = Utils.findRequiredViewAsType(source, R.id.synopsis, "field 'synopsis'", TextView.class);
    target.ticket = Utils.findRequiredViewAsType(source, R.id.ticket, "field 'ticket'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAdapter.ItemHolder target = this.target;
    // Unbinding twice throws, since target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemParent = null;
    target.titleMovie = null;
    target.timeMovie = null;
    target.posterImage = null;
    target.genre = null;
    target.synopsis = null;
    target.ticket = null;
  }
}
