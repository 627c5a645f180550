/*
 * Attaches the four views of a chat list row to ChatListAdapter.ItemHolder by resource id, and
 * detaches them on unbind. Lookup through Utils.findRequiredViewAsType fails if an id is absent
 * from the row or holds a different widget type, so the row layout and these ids must stay in
 * step.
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

public class ChatListAdapter$ItemHolder_ViewBinding implements Unbinder {
    private ChatListAdapter.ItemHolder target;

    @UiThread
    public ChatListAdapter$ItemHolder_ViewBinding(ChatListAdapter.ItemHolder target, View source) {
        this.target = target;

        target.name = Utils.findRequiredViewAsType(source, R.id.your_post, "field 'name'", TextView.class);
        target.jarak = Utils.findRequiredViewAsType(source, R.id.jarak, "field 'jarak'", TextView.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
        target.user_photo = Utils.findRequiredViewAsType(source, R.id.user_photo, "field 'user_photo'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatListAdapter.ItemHolder target = this.target;
        // Guards against a second unbind: once target is cleared, another call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name = null;
        target.jarak = null;
        target.container = null;
        target.user_photo = null;
    }
}
