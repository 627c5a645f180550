/*
 * Connects a ReviewFirebaseAdapter.ItemHolder to the views of one inflated review row, and
 * releases them later. The constructor looks up six views by id, casts each to its widget type,
 * and stores it in the matching holder field. unbind clears those fields and the link to the
 * holder. The holder's own constructor reaches this class through ButterKnife.bind.
 */
package com.bravazo.film.view.movie_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravazo.film.R;

public class ReviewFirebaseAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  private ReviewFirebaseAdapter.ItemHolder target;

  @UiThread
  public ReviewFirebaseAdapter$ItemHolder_ViewBinding(ReviewFirebaseAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, when the id is not in the
    // row or holds a different widget type. A layout mismatch therefore fails when the holder is
    // created, not later as a null field.
    target.itemParent = Utils.findRequiredViewAsType(source, R.id.item_parent_review, "field 'itemParent'", RelativeLayout.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_review_user, "field 'ratingBar'", RatingBar.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.user_review, "field 'name'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.text_review_item, "field 'address'", TextView.class);
    target.hours = Utils.findRequiredViewAsType(source, R.id.text_timing, "field 'hours'", TextView.class);
    target.imageUser = Utils.findRequiredViewAsType(source, R.id.image_user, "field 'imageUser'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewFirebaseAdapter.ItemHolder target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, so the holder stops referring to the row's views.
    target.itemParent = null;
    target.ratingBar = null;
    target.name = null;
    target.address = null;
    target.hours = null;
    target.imageUser = null;
  }
}
