/*
 * Binds NearmeActivity's toolbar and its title view by resource id, and nulls them again on
 * unbind. The one-argument constructor searches the activity window's decor view by delegating to
 * the two-argument form, which does the lookups.
 */
package com.bravazo.film.view.nearme;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravazo.film.R;

public class NearmeActivity_ViewBinding implements Unbinder {
    private NearmeActivity target;

    @UiThread
    public NearmeActivity_ViewBinding(NearmeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NearmeActivity_ViewBinding(NearmeActivity target, View source) {
        this.target = target;

        // Lookup fails if the layout lacks an id or holds a different widget type there.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NearmeActivity target = this.target;
        // Calling unbind twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mToolbarTitle = null;
    }
}
