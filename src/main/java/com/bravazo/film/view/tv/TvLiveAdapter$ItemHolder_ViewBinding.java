/*
 * Binds the six views of one live schedule row into a TvLiveAdapter.ItemHolder: the clickable row
 * container, the channel name, and the title and time of the current and next programme. The
 * constructor looks each view up by id in the inflated row. unbind nulls all six fields.
 */
package com.bravazo.film.view.tv;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravazo.film.R;

public class TvLiveAdapter$ItemHolder_ViewBinding implements Unbinder {
  private TvLiveAdapter.ItemHolder target;

  @UiThread
  public TvLiveAdapter$ItemHolder_ViewBinding(TvLiveAdapter.ItemHolder target, View source) {
    this.target = target;

    target.itemParentLive = Utils.findRequiredViewAsType(source, R.id.item_live_parent, "field 'itemParentLive'", LinearLayout.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.title_channel, "field 'itemTitle'", TextView.class);
    target.nowTitle = Utils.findRequiredViewAsType(source, R.id.now_title, "field 'nowTitle'", TextView.class);
    target.nowTime = Utils.findRequiredViewAsType(source, R.id.now_time, "field 'nowTime'", TextView.class);
    target.nextTitle = Utils.findRequiredViewAsType(source, R.id.next_title, "field 'nextTitle'", TextView.class);
    target.nextTime = Utils.findRequiredViewAsType(source, R.id.next_time, "field 'nextTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TvLiveAdapter.ItemHolder target = this.target;
    // Clearing target first makes a second unbind on the same binding throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemParentLive = null;
    target.itemTitle = null;
    target.nowTitle = null;
    target.nowTime = null;
    target.nextTitle = null;
    target.nextTime = null;
  }
}
