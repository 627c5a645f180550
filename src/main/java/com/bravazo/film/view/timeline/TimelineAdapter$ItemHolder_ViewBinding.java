/*
 * Binds the four view fields of a TimelineAdapter.ItemHolder to views found in an inflated row,
 * and clears them again on unbind.
 */
package com.bravazo.film.view.timeline;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravazo.film.R;

public class TimelineAdapter$ItemHolder_ViewBinding implements Unbinder {
  private TimelineAdapter.ItemHolder target;

  @UiThread
  public TimelineAdapter$ItemHolder_ViewBinding(TimelineAdapter.ItemHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // and the quoted field name goes into that error message.
    target.post_date = Utils.findRequiredViewAsType(source, R.id.post_date, "field 'post_date'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", ImageView.class);
    target.my_photo = Utils.findRequiredViewAsType(source, R.id.my_photo, "field 'my_photo'", ImageView.class);
    target.your_post = Utils.findRequiredViewAsType(source, R.id.your_post, "field 'your_post'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimelineAdapter.ItemHolder target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.post_date = null;
    target.mapView = null;
    target.my_photo = null;
    target.your_post = null;
  }
}
