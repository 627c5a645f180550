/*
 * Binds the fifteen views of a review card into a ReviewViewHolder and releases them. The
 * constructor resolves every id in the card view into the holder's fields. These include the two
 * review slots and the see-all section, which UserReviewAdapter shows or hides for each movie.
 * unbind clears the same fields, so the holder no longer refers to the card's views.
 */
package com.bravazo.film.view.dashboard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravazo.film.R;

public class UserReviewAdapter$ReviewViewHolder_ViewBinding implements Unbinder {
  private UserReviewAdapter.ReviewViewHolder target;

  @UiThread
  public UserReviewAdapter$ReviewViewHolder_ViewBinding(UserReviewAdapter.ReviewViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the inflated layout or the view is not of the
    // given class. A layout change that drops one of these ids therefore fails when the holder is
    // created, not later when a row is bound.
    target.itemTheaterParent = Utils.findRequiredViewAsType(source, R.id.item_theater_parent, "field 'itemTheaterParent'", RelativeLayout.class);
    target.itemPoster = Utils.findRequiredViewAsType(source, R.id.poster_movie, "field 'itemPoster'", ImageView.class);
    target.ratingReviewUser = Utils.findRequiredViewAsType(source, R.id.rating_review_user, "field 'ratingReviewUser'", RatingBar.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.title_movie, "field 'itemTitle'", TextView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.layout_user_review, "field 'mLinearLayout'", LinearLayout.class);
    target.seeAllRev = Utils.findRequiredViewAsType(source, R.id.see_all_review, "field 'seeAllRev'", TextView.class);
    // The time, user and description views come in two sets, one for each review slot. They match
    // the first two entries of a movie's review list, in order.
    target.timeOne = Utils.findRequiredViewAsType(source, R.id.time_one, "field 'timeOne'", TextView.class);
    target.userOne = Utils.findRequiredViewAsType(source, R.id.user_one, "field 'userOne'", TextView.class);
    target.descOne = Utils.findRequiredViewAsType(source, R.id.desc_one, "field 'descOne'", TextView.class);
    target.timeTwo = Utils.findRequiredViewAsType(source, R.id.time_two, "field 'timeTwo'", TextView.class);
    target.userTwo = Utils.findRequiredViewAsType(source, R.id.user_two, "field 'userTwo'", TextView.class);
    target.descTwo = Utils.findRequiredViewAsType(source, R.id.desc_two, "field 'descTwo'", TextView.class);
    // review_layout_one is bound; the adapter hides it for a movie with no review.
    target.review_layout_one = Utils.findRequiredViewAsType(source, R.id.review_layout_one, "field 'review_layout_one'", RelativeLayout.class);
    target.review_layout_two = Utils.findRequiredViewAsType(source, R.id.review_layout_two, "field 'review_layout_two'", RelativeLayout.class);
    target.all_review_layout = Utils.findRequiredViewAsType(source, R.id.all_review_layout, "field 'all_review_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserReviewAdapter.ReviewViewHolder target = this.target;
    // Unbinding twice fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTheaterParent = null;
    target.itemPoster = null;
    target.ratingReviewUser = null;
    target.itemTitle = null;
    target.mLinearLayout = null;
    target.seeAllRev = null;
    target.timeOne = null;
    target.userOne = null;
    target.descOne = null;
    target.timeTwo = null;
    target.userTwo = null;
    target.descTwo = null;
    target.review_layout_one = null;
    target.review_layout_two = null;
    target.all_review_layout = null;
  }
}
