/*
 * Fills MovieTheaterActivity's view fields by looking up each id under a root view, and later
 * clears them. The one-argument constructor uses the window's decor view as that root, so the
 * layout must already be set. Each lookup goes through Utils.findRequiredViewAsType, which fails
 * if a view is absent or has the wrong type. unbind clears the target and every field, and may
 * only run once.
 */
package com.bravazo.film.view.movie_theater;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravazo.film.R;

public class MovieTheaterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null is what marks the bindings as cleared.
   */
  private MovieTheaterActivity target;

  @UiThread
  public MovieTheaterActivity_ViewBinding(MovieTheaterActivity target) {
    // The decor view holds the whole content layout, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MovieTheaterActivity_ViewBinding(MovieTheaterActivity target, View source) {
    this.target = target;

    // The quoted field name is used in the error message when the id is missing or has the wrong
    // type.
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.movie_theater, "field 'mRecyclerView'", RecyclerView.class);
    target.adBesar = Utils.findRequiredViewAsType(source, R.id.adBesar, "field 'adBesar'", LinearLayout.class);
    target.adKecil = Utils.findRequiredViewAsType(source, R.id.adKecil, "field 'adKecil'", LinearLayout.class);
    target.scrollTheater = Utils.findRequiredViewAsType(source, R.id.scroll_theater, "field 'scrollTheater'", NestedScrollView.class);
    target.filterLayout = Utils.findRequiredViewAsType(source, R.id.filter_layout, "field 'filterLayout'", LinearLayout.class);
    target.textFilterDistance = Utils.findRequiredViewAsType(source, R.id.textFilterDistance, "field 'textFilterDistance'", TextView.class);
    target.textFilterName = Utils.findRequiredViewAsType(source, R.id.textFilterName, "field 'textFilterName'", TextView.class);
    target.textFilterSort = Utils.findRequiredViewAsType(source, R.id.textFilterSort, "field 'textFilterSort'", TextView.class);
    target.btnDistance = Utils.findRequiredViewAsType(source, R.id.btnDistance, "field 'btnDistance'", RelativeLayout.class);
    target.btnName = Utils.findRequiredViewAsType(source, R.id.btnName, "field 'btnName'", RelativeLayout.class);
    target.btnSort = Utils.findRequiredViewAsType(source, R.id.btnSort, "field 'btnSort'", RelativeLayout.class);
    target.btnFilter = Utils.findRequiredViewAsType(source, R.id.btnFilter, "field 'btnFilter'", RelativeLayout.class);
    // The field name differs from the id: imgSort is bound to R.id.imgSortNew.
    target.imgSort = Utils.findRequiredViewAsType(source, R.id.imgSortNew, "field 'imgSort'", ImageView.class);
    target.imgDistance = Utils.findRequiredViewAsType(source, R.id.imgDistance, "field 'imgDistance'", ImageView.class);
    target.imgName = Utils.findRequiredViewAsType(source, R.id.imgName, "field 'imgName'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieTheaterActivity target = this.target;
    // A second call fails here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so even a later failure leaves the binding marked as
    // cleared.
    this.target = null;

    // Every bound field is nulled so the activity no longer refers to its views after unbinding.
    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mRecyclerView = null;
    target.adBesar = null;
    target.adKecil = null;
    target.scrollTheater = null;
    target.filterLayout = null;
    target.textFilterDistance = null;
    target.textFilterName = null;
    target.textFilterSort = null;
    target.btnDistance = null;
    target.btnName = null;
    target.btnSort = null;
    target.btnFilter = null;
    target.imgSort = null;
    target.imgDistance = null;
    target.imgName = null;
  }
}
