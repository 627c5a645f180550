/*
 * Binds the channel grid, the live list and the ad container of TvFragment from its inflated
 * layout. unbind nulls the same three fields and can run only once per binding.
 */
package com.bravazo.film.view.tv;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravazo.film.R;

public class TvFragment_ViewBinding implements Unbinder {
  private TvFragment target;

  @UiThread
  public TvFragment_ViewBinding(TvFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.tv_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mLiveRecyclerView = Utils.findRequiredViewAsType(source, R.id.live_recycler_view, "field 'mLiveRecyclerView'", RecyclerView.class);
    target.layoutAds = Utils.findRequiredViewAsType(source, R.id.layout_ads, "field 'layoutAds'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TvFragment target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind throws rather than
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLiveRecyclerView = null;
    target.layoutAds = null;
  }
}
