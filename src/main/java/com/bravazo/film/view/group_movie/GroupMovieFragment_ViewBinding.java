/*
 * Connects GroupMovieFragment's pager and tab fields to views found under a given root, and clears
 * them again on unbind.
 */
package com.bravazo.film.view.group_movie;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravazo.film.R;

public class GroupMovieFragment_ViewBinding implements Unbinder {
  private GroupMovieFragment target;

  @UiThread
  public GroupMovieFragment_ViewBinding(GroupMovieFragment target, View source) {
    this.target = target;

    // Both lookups are required: an id missing from source, or a view of the wrong type, ends
    // binding with an exception.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.result_tabs, "field 'tabs'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupMovieFragment target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabs = null;
  }
}
