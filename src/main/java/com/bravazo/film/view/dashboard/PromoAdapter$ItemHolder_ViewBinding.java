/*
 * Assigns the four view fields of a PromoAdapter.ItemHolder from the promo row layout and sets
 * them to null again on unbind. Here itemGenre is bound to the text_category view.
 */
package com.bravazo.film.view.dashboard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravazo.film.R;

public class PromoAdapter$ItemHolder_ViewBinding implements Unbinder {
  private PromoAdapter.ItemHolder target;

  @UiThread
  public PromoAdapter$ItemHolder_ViewBinding(PromoAdapter.ItemHolder target, View source) {
    this.target = target;

    // Throws if a required id is missing or has another type, and names the field in the message.
    target.itemParent = Utils.findRequiredViewAsType(source, R.id.item_promo_parent, "field 'itemParent'", RelativeLayout.class);
    target.itemPoster = Utils.findRequiredViewAsType(source, R.id.poster_promo, "field 'itemPoster'", ImageView.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.title_promo, "field 'itemTitle'", TextView.class);
    target.itemGenre = Utils.findRequiredViewAsType(source, R.id.text_category, "field 'itemGenre'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromoAdapter.ItemHolder target = this.target;
    // Guards against a repeated unbind, which would otherwise clear nothing without any signal.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemParent = null;
    target.itemPoster = null;
    target.itemTitle = null;
    target.itemGenre = null;
  }
}
