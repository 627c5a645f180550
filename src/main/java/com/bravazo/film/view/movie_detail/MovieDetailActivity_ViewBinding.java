/*
 * Ties thirty-three view fields of MovieDetailActivity to ids in its layout and clears every one
 * of them on unbind. Each lookup is required, so binding fails with an exception when the layout
 * lacks an id or has a view of a different type under it. The constructor and unbind list the same
 * fields, so a field added to one belongs in the other too.
 */
package com.bravazo.film.view.movie_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.bravazo.film.R;

public class MovieDetailActivity_ViewBinding implements Unbinder {
  private MovieDetailActivity target;

  /**
   * Searches the whole window from its decor view, which lets the ids sit anywhere in the
   * activity's content.
   */
  @UiThread
  public MovieDetailActivity_ViewBinding(MovieDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MovieDetailActivity_ViewBinding(MovieDetailActivity target, View source) {
    // The target is held until unbind, which nulls it first so that a repeated call can be
    // detected.
    this.target = target;

    // Lookup order has no effect on the result, since each call finds its view on its own within
    // source.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    // There are two separate lists: mRecyclerView is bound to movie_detail_recycler_view and
    // reviewSummary to review_summary_recycle, so field names and ids do not match one for one.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.movie_detail_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.reviewSummary = Utils.findRequiredViewAsType(source, R.id.review_summary_recycle, "field 'reviewSummary'", RecyclerView.class);
    // The field sinopsis reads from the text_synopsis id; keep each side's spelling as it stands
    // when renaming.
    target.sinopsis = Utils.findRequiredViewAsType(source, R.id.text_synopsis, "field 'sinopsis'", TextView.class);
    target.tGenre = Utils.findRequiredViewAsType(source, R.id.text_genre, "field 'tGenre'", TextView.class);
    target.tProducer = Utils.findRequiredViewAsType(source, R.id.text_producer, "field 'tProducer'", TextView.class);
    target.tProduction = Utils.findRequiredViewAsType(source, R.id.text_production, "field 'tProduction'", TextView.class);
    target.tCast = Utils.findRequiredViewAsType(source, R.id.text_cast, "field 'tCast'", TextView.class);
    target.btnTrailerPlay = Utils.findRequiredViewAsType(source, R.id.btnTrailerPlay, "field 'btnTrailerPlay'", Button.class);
    // titleT maps to movie_title, not to the toolbar title bound above.
    target.titleT = Utils.findRequiredViewAsType(source, R.id.movie_title, "field 'titleT'", TextView.class);
    target.loveButton = Utils.findRequiredViewAsType(source, R.id.loveButton, "field 'loveButton'", FloatingActionButton.class);
    // Both layout_more ids must hold MaterialRippleLayout views, not plain layouts, for the typed
    // lookup to pass.
    target.layoutMore = Utils.findRequiredViewAsType(source, R.id.layout_more, "field 'layoutMore'", MaterialRippleLayout.class);
    target.layoutMoreGive = Utils.findRequiredViewAsType(source, R.id.layout_more_give, "field 'layoutMoreGive'", MaterialRippleLayout.class);
    target.shareMovie = Utils.findRequiredViewAsType(source, R.id.share_movie, "field 'shareMovie'", RelativeLayout.class);
    target.layoutMyReview = Utils.findRequiredViewAsType(source, R.id.layout_my_review, "field 'layoutMyReview'", LinearLayout.class);
    target.miniPoster = Utils.findRequiredViewAsType(source, R.id.mini_poster, "field 'miniPoster'", ImageView.class);
    // btnGiveReview is typed as a TextView, so its view can be any TextView subclass such as a
    // Button, but not an ImageView.
    target.btnGiveReview = Utils.findRequiredViewAsType(source, R.id.btnGiveReview, "field 'btnGiveReview'", TextView.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layoutBottom, "field 'layoutBottom'", LinearLayout.class);
    target.myRatingBar = Utils.findRequiredViewAsType(source, R.id.myRatingBar, "field 'myRatingBar'", RatingBar.class);
    target.myReviewMovie = Utils.findRequiredViewAsType(source, R.id.myReviewMovie, "field 'myReviewMovie'", TextView.class);
    target.editMode = Utils.findRequiredViewAsType(source, R.id.edit_mode, "field 'editMode'", ImageView.class);
    target.myReviewTime = Utils.findRequiredViewAsType(source, R.id.my_review_time, "field 'myReviewTime'", TextView.class);
    // cardReview and relatedLayout are CardView containers; the related list itself is
    // relatedMovieView.
    target.cardReview = Utils.findRequiredViewAsType(source, R.id.cardReview, "field 'cardReview'", CardView.class);
    target.closeMore = Utils.findRequiredViewAsType(source, R.id.close_more, "field 'closeMore'", TextView.class);
    target.readMore = Utils.findRequiredViewAsType(source, R.id.read_more, "field 'readMore'", TextView.class);
    // The schedule, checkin and player buttons must be RelativeLayout views despite their names.
    target.btnMovieSchedule = Utils.findRequiredViewAsType(source, R.id.btnMovieSchedule, "field 'btnMovieSchedule'", RelativeLayout.class);
    target.btnMovieCheckin = Utils.findRequiredViewAsType(source, R.id.btnMovieCheckin, "field 'btnMovieCheckin'", RelativeLayout.class);
    target.btnMoviePlayer = Utils.findRequiredViewAsType(source, R.id.btnMoviePlayer, "field 'btnMoviePlayer'", RelativeLayout.class);
    target.textReviewAll = Utils.findRequiredViewAsType(source, R.id.text_review_all, "field 'textReviewAll'", TextView.class);
    target.relatedMovieView = Utils.findRequiredViewAsType(source, R.id.relatedMovieView, "field 'relatedMovieView'", RecyclerView.class);
    target.relatedLayout = Utils.findRequiredViewAsType(source, R.id.relatedLayout, "field 'relatedLayout'", CardView.class);
    // This lookup is untyped: garisAtas2 stays a plain View, so any view type under that id is
    // accepted.
    target.garisAtas2 = Utils.findRequiredView(source, R.id.garis_atas2, "field 'garisAtas2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieDetailActivity target = this.target;
    // Calling unbind twice throws IllegalStateException, as target is already null from the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block the activity must not touch these fields, since each stays null until bound
    // again.
    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.mRecyclerView = null;
    target.reviewSummary = null;
    target.sinopsis = null;
    target.tGenre = null;
    target.tProducer = null;
    target.tProduction = null;
    target.tCast = null;
    target.btnTrailerPlay = null;
    target.titleT = null;
    target.loveButton = null;
    target.layoutMore = null;
    target.layoutMoreGive = null;
    target.shareMovie = null;
    target.layoutMyReview = null;
    target.miniPoster = null;
    target.btnGiveReview = null;
    target.layoutBottom = null;
    target.myRatingBar = null;
    target.myReviewMovie = null;
    target.editMode = null;
    target.myReviewTime = null;
    target.cardReview = null;
    target.closeMore = null;
    target.readMore = null;
    target.btnMovieSchedule = null;
    target.btnMovieCheckin = null;
    target.btnMoviePlayer = null;
    target.textReviewAll = null;
    target.relatedMovieView = null;
    target.relatedLayout = null;
    target.garisAtas2 = null;
  }
}
