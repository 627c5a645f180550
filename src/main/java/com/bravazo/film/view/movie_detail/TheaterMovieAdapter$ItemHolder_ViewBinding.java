/*
 * Connects a TheaterMovieAdapter.ItemHolder to the five views of one inflated theater row, and
 * releases them. The constructor looks up each view by id as its widget type and stores it in the
 * holder. unbind drops the holder and nulls those fields. The holder's constructor triggers this
 * class through ButterKnife.bind.
 */
package com.bravazo.film.view.movie_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravazo.film.R;

public class TheaterMovieAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is caught.
   */
  private TheaterMovieAdapter.ItemHolder target;

  @UiThread
  public TheaterMovieAdapter$ItemHolder_ViewBinding(TheaterMovieAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the field name if the id is missing from item_theater or has a
    // different widget type.
    target.itemParent = Utils.findRequiredViewAsType(source, R.id.item_theater_parent, "field 'itemParent'", RelativeLayout.class);
    target.itemPoster = Utils.findRequiredViewAsType(source, R.id.poster_movie, "field 'itemPoster'", ImageView.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.title_movie, "field 'itemTitle'", TextView.class);
    target.itemBuilding = Utils.findRequiredViewAsType(source, R.id.text_building, "field 'itemBuilding'", TextView.class);
    target.itemAddress = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'itemAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TheaterMovieAdapter.ItemHolder target = this.target;
    // A second unbind raises an exception instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the holder from keeping the row's views alive.
    target.itemParent = null;
    target.itemPoster = null;
    target.itemTitle = null;
    target.itemBuilding = null;
    target.itemAddress = null;
  }
}
