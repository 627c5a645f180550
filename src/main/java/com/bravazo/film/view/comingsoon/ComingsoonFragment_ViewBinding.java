/*
 * Binds ComingsoonFragment's recycler view and ad container to the views with ids timeline and
 * layout_ads, and nulls them on unbind. Each lookup is required and typed, and unbind cannot run
 * twice.
 */
package com.bravazo.film.view.comingsoon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravazo.film.R;

public class ComingsoonFragment_ViewBinding implements Unbinder {
  private ComingsoonFragment target;

  @UiThread
  public ComingsoonFragment_ViewBinding(ComingsoonFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.timeline, "field 'mRecyclerView'", RecyclerView.class);
    target.layoutAds = Utils.findRequiredViewAsType(source, R.id.layout_ads, "field 'layoutAds'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComingsoonFragment target = this.target;
    // Target is cleared before the fields, so a repeated unbind ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.layoutAds = null;
  }
}
