/*
 * Binds the four view fields of a nearby-user row holder to views found by id in the row, and
 * clears them again on unbind. The constructor fills the target's fields and keeps the target.
 * Unbind may run only once: it drops the target first, so a second call finds none and throws.
 */
package com.bravazo.film.view.nearme;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravazo.film.R;

public class NearmeAdapter$ItemHolder_ViewBinding implements Unbinder {
  private NearmeAdapter.ItemHolder target;

  @UiThread
  public NearmeAdapter$ItemHolder_ViewBinding(NearmeAdapter.ItemHolder target, View source) {
    this.target = target;

    // The name field is bound to the your_post view, not to a view called name.
    target.name = Utils.findRequiredViewAsType(source, R.id.your_post, "field 'name'", TextView.class);
    target.jarak = Utils.findRequiredViewAsType(source, R.id.jarak, "field 'jarak'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.user_photo = Utils.findRequiredViewAsType(source, R.id.user_photo, "field 'user_photo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearmeAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before its fields, so a repeated unbind is stopped by the check
    // above.
    this.target = null;

    target.name = null;
    target.jarak = null;
    target.container = null;
    target.user_photo = null;
  }
}
