/*
 * Binds ChatRoom's ten view fields to views under a given root, each looked up by id and checked
 * for type, and clears them again on unbind. The one-argument constructor uses the activity's
 * window decor view as the root, so the content view must already be set.
 * Utils.findRequiredViewAsType throws when a view is absent or of another class, naming the field
 * in its message.
 */
package com.bravazo.film.view.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravazo.film.R;

/**
 * Provides unbinding capabilities for {@link com.bravazo.film.view.chat.ChatRoom}.
 */
public class ChatRoom_ViewBinding implements Unbinder {
  private ChatRoom target;

  @UiThread
  public ChatRoom_ViewBinding(ChatRoom target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatRoom_ViewBinding(ChatRoom target, View source) {
    this.target = target;

    // Each line assigns a package-private field of ChatRoom directly, which needs the binding to
    // live in the same package.
    target.messages = Utils.findRequiredViewAsType(source, R.id.messages, "field 'messages'", RecyclerView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.info_text = Utils.findRequiredViewAsType(source, R.id.info_text, "field 'info_text'", TextView.class);
    target.btn_fb = Utils.findRequiredViewAsType(source, R.id.btn_facebook, "field 'btn_fb'", AppCompatButton.class);
    target.btn_gl = Utils.findRequiredViewAsType(source, R.id.btn_google, "field 'btn_gl'", AppCompatButton.class);
    target.layoutSocial = Utils.findRequiredViewAsType(source, R.id.layout_social, "field 'layoutSocial'", LinearLayout.class);
    target.user_image = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'user_image'", ImageView.class);
    target.back_arrow = Utils.findRequiredViewAsType(source, R.id.back_arrow, "field 'back_arrow'", ImageView.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layoutBottom, "field 'layoutBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoom target = this.target;
    // A second unbind finds target null and throws; target is cleared first so this instance keeps
    // no reference to the activity afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected while the activity object lives on; any use
    // of them afterwards throws a NullPointerException.
    target.messages = null;
    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.info_text = null;
    target.btn_fb = null;
    target.btn_gl = null;
    target.layoutSocial = null;
    target.user_image = null;
    target.back_arrow = null;
    target.layoutBottom = null;
  }
}
