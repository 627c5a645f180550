/*
 * Butter Knife binding for TvDetailActivity: the constructor looks up seven views by id under a
 * root view and writes them into the activity's fields, and unbind sets those fields back to null.
 * Binding must happen after setContentView, because the lookups need the inflated layout to exist.
 */
package com.bravazo.film.view.tv_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravazo.film.R;

public class TvDetailActivity_ViewBinding implements Unbinder {
  private TvDetailActivity target;

  @UiThread
  public TvDetailActivity_ViewBinding(TvDetailActivity target) {
    // Without an explicit root, the search starts at the window's decor view, which holds the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TvDetailActivity_ViewBinding(TvDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, and the quoted
    // field name goes into that error message.
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.movie_detail_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.streamingBtn = Utils.findRequiredViewAsType(source, R.id.streamingBtn, "field 'streamingBtn'", Button.class);
    target.channelGbr = Utils.findRequiredViewAsType(source, R.id.channelGbr, "field 'channelGbr'", ImageView.class);
    target.adBesar = Utils.findRequiredViewAsType(source, R.id.adBesar, "field 'adBesar'", LinearLayout.class);
    target.adKecil = Utils.findRequiredViewAsType(source, R.id.adKecil, "field 'adKecil'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TvDetailActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mRecyclerView = null;
    target.streamingBtn = null;
    target.channelGbr = null;
    target.adBesar = null;
    target.adKecil = null;
  }
}
