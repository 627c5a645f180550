/*
 * Binds SettingActivity's annotated view fields to views found by id under a root view, and clears
 * them again on unbind. The one-argument constructor uses the activity window's decor view as that
 * root, so the layout must already be set. Every lookup is required: a missing id or wrong view
 * type makes the constructor throw, naming the field. unbind may run only once; a second call
 * throws IllegalStateException.
 */
package com.bravazo.film.view.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravazo.film.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.nameCard = Utils.findRequiredViewAsType(source, R.id.namecard, "field 'nameCard'", TextView.class);
    target.facebook = Utils.findRequiredViewAsType(source, R.id.btn_facebook, "field 'facebook'", AppCompatButton.class);
    target.google = Utils.findRequiredViewAsType(source, R.id.btn_google, "field 'google'", AppCompatButton.class);
    target.userImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'userImage'", ImageView.class);
    target.layoutSocial = Utils.findRequiredViewAsType(source, R.id.layout_social, "field 'layoutSocial'", LinearLayout.class);
    // Looked up as a plain View, so any view type with this id fits.
    target.garisAtas = Utils.findRequiredView(source, R.id.garis_atas, "field 'garisAtas'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes a repeated unbind fail at the check above.
    this.target = null;

    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.nameCard = null;
    target.facebook = null;
    target.google = null;
    target.userImage = null;
    target.layoutSocial = null;
    target.garisAtas = null;
  }
}
