/*
 * Binds the four views of an upcoming-movie row into an ItemHolder and clears them again. The
 * constructor looks up each id in the row view and stores the result in the holder's field. unbind
 * drops those references and can run only once.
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

public class UpcomingAdapter$ItemHolder_ViewBinding implements Unbinder {
  private UpcomingAdapter.ItemHolder target;

  @UiThread
  public UpcomingAdapter$ItemHolder_ViewBinding(UpcomingAdapter.ItemHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // class. The quoted field name goes into that error.
    target.itemParent = Utils.findRequiredViewAsType(source, R.id.item_nowplaying_parent, "field 'itemParent'", RelativeLayout.class);
    target.itemPoster = Utils.findRequiredViewAsType(source, R.id.poster_movie, "field 'itemPoster'", ImageView.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.title_movie, "field 'itemTitle'", TextView.class);
    target.itemGenre = Utils.findRequiredViewAsType(source, R.id.text_genre, "field 'itemGenre'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpcomingAdapter.ItemHolder target = this.target;
    // A second unbind call finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemParent = null;
    target.itemPoster = null;
    target.itemTitle = null;
    target.itemGenre = null;
  }
}
