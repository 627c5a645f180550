/*
 * Looks up the fragment's grid (timeline) and ad container (layout_ads) in its root view and
 * stores them in its fields; unbind nulls both. A second unbind throws, because the first clears
 * the target reference that the check reads.
 */
package com.bravazo.film.view.now_playing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravazo.film.R;

public class NowPlayingFragment_ViewBinding implements Unbinder {
  private NowPlayingFragment target;

  @UiThread
  public NowPlayingFragment_ViewBinding(NowPlayingFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.timeline, "field 'mRecyclerView'", RecyclerView.class);
    target.layoutAds = Utils.findRequiredViewAsType(source, R.id.layout_ads, "field 'layoutAds'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NowPlayingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.layoutAds = null;
  }
}
