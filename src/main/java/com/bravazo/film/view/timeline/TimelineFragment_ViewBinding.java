/*
 * Binds the six view fields of TimelineFragment to views found in its inflated layout, and clears
 * them on unbind so the fragment holds no views after that.
 */
package com.bravazo.film.view.timeline;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravazo.film.R;

public class TimelineFragment_ViewBinding implements Unbinder {
  private TimelineFragment target;

  @UiThread
  public TimelineFragment_ViewBinding(TimelineFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has a different class, naming
    // the field in the message, so the recycler, button, scroll view, pager, dot panel and banner
    // layout must all exist in the layout.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.timeline, "field 'mRecyclerView'", RecyclerView.class);
    target.floatingActionButton = Utils.findRequiredViewAsType(source, R.id.floatingActionButton, "field 'floatingActionButton'", FloatingActionButton.class);
    target.nestedLayout = Utils.findRequiredViewAsType(source, R.id.nestedLayout, "field 'nestedLayout'", NestedScrollView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.sliderPager, "field 'viewPager'", ViewPager.class);
    target.sliderDotspanel = Utils.findRequiredViewAsType(source, R.id.SliderDots, "field 'sliderDotspanel'", LinearLayout.class);
    target.layoutBanner = Utils.findRequiredViewAsType(source, R.id.layoutBanner, "field 'layoutBanner'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimelineFragment target = this.target;
    // Calling unbind twice throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, any later use of these fields in TimelineFragment meets null.
    target.mRecyclerView = null;
    target.floatingActionButton = null;
    target.nestedLayout = null;
    target.viewPager = null;
    target.sliderDotspanel = null;
    target.layoutBanner = null;
  }
}
