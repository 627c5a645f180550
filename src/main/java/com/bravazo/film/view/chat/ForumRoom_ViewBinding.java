/*
 * Fills the @BindView fields of a ForumRoom from a view tree and clears them again. Each lookup
 * finds a view by id and casts it to the field's type. A missing or mismatched view makes
 * findRequiredViewAsType throw with the quoted field description.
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

public class ForumRoom_ViewBinding implements Unbinder {
  private ForumRoom target;

  @UiThread
  public ForumRoom_ViewBinding(ForumRoom target) {
    // Without an explicit source, the activity window's decor view is searched, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForumRoom_ViewBinding(ForumRoom target, View source) {
    this.target = target;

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
    ForumRoom target = this.target;
    // unbind works only once: target is nulled first, so a second call throws instead of clearing
    // again. @CallSuper requires any overriding subclass to call it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views after unbinding.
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
