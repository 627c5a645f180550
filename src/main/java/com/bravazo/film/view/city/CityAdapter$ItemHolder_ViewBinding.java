/*
 * Binds the three views of one city row into a CityAdapter.ItemHolder and clears them again. The
 * constructor fills the holder's fields from the row view, and unbind nulls them and can run only
 * once.
 */
package com.bravazo.film.view.city;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravazo.film.R;

public class CityAdapter$ItemHolder_ViewBinding implements Unbinder {
  private CityAdapter.ItemHolder target;

  @UiThread
  public CityAdapter$ItemHolder_ViewBinding(CityAdapter.ItemHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from the row or belongs to another
    // view type, so the row layout must hold all three ids.
    target.itemParent = Utils.findRequiredViewAsType(source, R.id.item_city_parent, "field 'itemParent'", RelativeLayout.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.title_city, "field 'itemTitle'", TextView.class);
    target.itemGps = Utils.findRequiredViewAsType(source, R.id.text_gps, "field 'itemGps'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemParent = null;
    target.itemTitle = null;
    target.itemGps = null;
  }
}
