/*
 * Fills a SettingAdapter.ItemHolder's four views from its row view, each required to exist with
 * the given id and type, and nulls them on unbind, which may run only once. There is only the
 * two-argument form, since a holder has no window and binds against the row view passed to it.
 */
package com.bravazo.film.view.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravazo.film.R;

public class SettingAdapter$ItemHolder_ViewBinding implements Unbinder {
  private SettingAdapter.ItemHolder target;

  @UiThread
  public SettingAdapter$ItemHolder_ViewBinding(SettingAdapter.ItemHolder target, View source) {
    this.target = target;

    target.itemParent = Utils.findRequiredViewAsType(source, R.id.parent_movie_detail, "field 'itemParent'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.theater_name, "field 'name'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.theater_address, "field 'address'", TextView.class);
    target.hours = Utils.findRequiredViewAsType(source, R.id.time_play, "field 'hours'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind throw instead of nulling fields twice.
    this.target = null;

    target.itemParent = null;
    target.name = null;
    target.address = null;
    target.hours = null;
  }
}
