/*
 * Connects BonusActivity's view fields to the views in its layout and releases them again. The
 * constructor looks up each field's view by id under a root view and assigns it. unbind sets every
 * field back to null, so an instance gives one bind and release cycle.
 */
package com.bravazo.film.view.bonus;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravazo.film.R;

public class BonusActivity_ViewBinding implements Unbinder {
  private BonusActivity target;

  @UiThread
  public BonusActivity_ViewBinding(BonusActivity target) {
    // With no explicit root, the activity window's decor view is searched, so the activity's
    // content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BonusActivity_ViewBinding(BonusActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type makes it fail, and the
    // quoted field name identifies the failing field in the error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.view_leaderboard, "field 'mRecyclerView'", RecyclerView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
    target.points = Utils.findRequiredViewAsType(source, R.id.points, "field 'points'", TextView.class);
    target.leaderboard = Utils.findRequiredViewAsType(source, R.id.title_leaderboard, "field 'leaderboard'", TextView.class);
    target.layLeaderboard = Utils.findRequiredViewAsType(source, R.id.lay_leaderboard, "field 'layLeaderboard'", LinearLayout.class);
    target.hadiah = Utils.findRequiredViewAsType(source, R.id.hadiah, "field 'hadiah'", TextView.class);
    target.layoutAds = Utils.findRequiredViewAsType(source, R.id.adLayout, "field 'layoutAds'", RelativeLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BonusActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of quietly nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.mRecyclerView = null;
    target.button = null;
    target.points = null;
    target.leaderboard = null;
    target.layLeaderboard = null;
    target.hadiah = null;
    target.layoutAds = null;
    target.nestedScrollView = null;
  }
}
