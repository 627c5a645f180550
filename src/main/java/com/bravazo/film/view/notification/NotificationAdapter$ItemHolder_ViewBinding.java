/*
 * ButterKnife binding for one notification row holder. It finds the four row views under the item
 * view and assigns them to the holder's fields, and unbind nulls them again. Calling unbind twice
 * throws IllegalStateException.
 */
package com.bravazo.film.view.notification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravazo.film.R;

public class NotificationAdapter$ItemHolder_ViewBinding implements Unbinder {
  private NotificationAdapter.ItemHolder target;

  @UiThread
  public NotificationAdapter$ItemHolder_ViewBinding(NotificationAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // The holder's field names differ from the view ids they come from: name is filled from
    // user_review, and created from text_timing.
    target.name = Utils.findRequiredViewAsType(source, R.id.user_review, "field 'name'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'content'", TextView.class);
    target.created = Utils.findRequiredViewAsType(source, R.id.text_timing, "field 'created'", TextView.class);
    // item_parent is the view that receives the row click listener in the adapter.
    target.itemParent = Utils.findRequiredViewAsType(source, R.id.item_parent, "field 'itemParent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationAdapter.ItemHolder target = this.target;
    // The target is cleared first so that a repeated unbind is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.content = null;
    target.created = null;
    target.itemParent = null;
  }
}
