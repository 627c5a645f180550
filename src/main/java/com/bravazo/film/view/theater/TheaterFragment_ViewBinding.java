/*
 * Links TheaterFragment's view fields to the views of its inflated layout, and clears those links
 * again. The constructor looks up each view by its ID and assigns it to the matching field. unbind
 * sets every field back to null and may run only once, because a second call finds no target and
 * throws.
 */
package com.bravazo.film.view.theater;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravazo.film.R;

public class TheaterFragment_ViewBinding implements Unbinder {
  private TheaterFragment target;

  /**
   * Utils.findRequiredViewAsType fails when a view is missing or has another type; the quoted
   * field description is used in that error message.
   */
  @UiThread
  public TheaterFragment_ViewBinding(TheaterFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.theater_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.scrollTheater = Utils.findRequiredViewAsType(source, R.id.scroll_theater, "field 'scrollTheater'", NestedScrollView.class);
    target.filterLayout = Utils.findRequiredViewAsType(source, R.id.filter_layout, "field 'filterLayout'", LinearLayout.class);
    target.textFilterDistance = Utils.findRequiredViewAsType(source, R.id.textFilterDistance, "field 'textFilterDistance'", TextView.class);
    target.textFilterName = Utils.findRequiredViewAsType(source, R.id.textFilterName, "field 'textFilterName'", TextView.class);
    target.textFilterSort = Utils.findRequiredViewAsType(source, R.id.textFilterSort, "field 'textFilterSort'", TextView.class);
    target.btnDistance = Utils.findRequiredViewAsType(source, R.id.btnDistance, "field 'btnDistance'", RelativeLayout.class);
    target.btnName = Utils.findRequiredViewAsType(source, R.id.btnName, "field 'btnName'", RelativeLayout.class);
    target.btnSort = Utils.findRequiredViewAsType(source, R.id.btnSort, "field 'btnSort'", RelativeLayout.class);
    target.btnFilter = Utils.findRequiredViewAsType(source, R.id.btnFilter, "field 'btnFilter'", RelativeLayout.class);
    target.imgSort = Utils.findRequiredViewAsType(source, R.id.imgSortNew, "field 'imgSort'", ImageView.class);
    target.imgDistance = Utils.findRequiredViewAsType(source, R.id.imgDistance, "field 'imgDistance'", ImageView.class);
    target.imgName = Utils.findRequiredViewAsType(source, R.id.imgName, "field 'imgName'", ImageView.class);
    target.locationAccess = Utils.findRequiredViewAsType(source, R.id.location_access, "field 'locationAccess'", CardView.class);
    target.btnGPS = Utils.findRequiredViewAsType(source, R.id.btnGPS, "field 'btnGPS'", Button.class);
    target.layoutAds = Utils.findRequiredViewAsType(source, R.id.layout_ads, "field 'layoutAds'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TheaterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated call fail the null check above instead of
    // clearing the fields twice.
    this.target = null;

    target.mRecyclerView = null;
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
    target.locationAccess = null;
    target.btnGPS = null;
    target.layoutAds = null;
  }
}
