/*
 * Butter Knife binding for one TheaterDetailAdapter row. The constructor finds the seven row views
 * inside the given item view and stores them on the holder, and unbind nulls them and drops the
 * holder.
 */
package com.bravazo.film.view.theater_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravazo.film.R;

public class TheaterDetailAdapter$ItemHolder_ViewBinding implements Unbinder {
  private TheaterDetailAdapter.ItemHolder target;

  @UiThread
  public TheaterDetailAdapter$ItemHolder_ViewBinding(TheaterDetailAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // The lookup is scoped to source, the inflated row, so each id is resolved within that row
    // rather than across the screen.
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
    TheaterDetailAdapter.ItemHolder target = this.target;
    // Guards against clearing twice, since the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields removes the holder's references to the row views.
    target.itemParent = null;
    target.titleMovie = null;
    target.timeMovie = null;
    target.posterImage = null;
    target.genre = null;
    target.synopsis = null;
    target.ticket = null;
  }
}
