/*
 * Attaches the list, the location card and its button to a CityFragment from its root view and
 * nulls them on unbind. A second unbind throws because target is cleared first.
 */
package com.bravazo.film.view.city;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravazo.film.R;

public class CityFragment_ViewBinding implements Unbinder {
  private CityFragment target;

  @UiThread
  public CityFragment_ViewBinding(CityFragment target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the id is missing or belongs to another
    // view type, so fragment_city must hold all three.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.city_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.locationAccess = Utils.findRequiredViewAsType(source, R.id.location_access, "field 'locationAccess'", CardView.class);
    target.btnGPS = Utils.findRequiredViewAsType(source, R.id.btnGPS, "field 'btnGPS'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.locationAccess = null;
    target.btnGPS = null;
  }
}
