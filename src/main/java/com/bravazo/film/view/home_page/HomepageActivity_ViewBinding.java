/*
 * Fills eleven view fields of HomepageActivity from its layout and sets each one back to null on
 * unbind, so the activity holds no views after unbinding. Every lookup is required. A layout that
 * lacks any of these ids, or holds a view of another type under one, makes binding fail with an
 * exception.
 */
package com.bravazo.film.view.home_page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravazo.film.R;
import com.bravazo.film.view.custom.CustomBottomNavigationView;

public class HomepageActivity_ViewBinding implements Unbinder {
  private HomepageActivity target;

  /**
   * Looks in the window's decor view, so the ids can match anywhere in the activity's window,
   * toolbar and drawer included.
   */
  @UiThread
  public HomepageActivity_ViewBinding(HomepageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomepageActivity_ViewBinding(HomepageActivity target, View source) {
    // The target is kept so that unbind can clear the same activity it filled.
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.searchToolbar = Utils.findRequiredViewAsType(source, R.id.search_toolbar, "field 'searchToolbar'", RelativeLayout.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    // The bottom navigation must be a CustomBottomNavigationView, not a plain view, or the typed
    // lookup fails.
    target.mNavigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'mNavigation'", CustomBottomNavigationView.class);
    target.mNavView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'mNavView'", NavigationView.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.appBarCore = Utils.findRequiredViewAsType(source, R.id.appBarCore, "field 'appBarCore'", AppBarLayout.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btnClose, "field 'btnClose'", ImageButton.class);
    target.frameUpdate = Utils.findRequiredViewAsType(source, R.id.frameUpdate, "field 'frameUpdate'", FrameLayout.class);
    target.playStore = Utils.findRequiredViewAsType(source, R.id.playStore, "field 'playStore'", ImageView.class);
    // The field parentLayout is bound to the adLayout id, so renaming either side means changing
    // this line to match.
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.adLayout, "field 'parentLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomepageActivity target = this.target;
    // Unbinding twice throws IllegalStateException, because the first call nulls target before
    // clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.searchToolbar = null;
    target.mToolbarTitle = null;
    target.mNavigation = null;
    target.mNavView = null;
    target.mDrawerLayout = null;
    target.appBarCore = null;
    target.btnClose = null;
    target.frameUpdate = null;
    target.playStore = null;
    target.parentLayout = null;
  }
}
