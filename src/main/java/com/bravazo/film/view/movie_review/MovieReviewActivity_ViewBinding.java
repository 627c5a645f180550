/*
 * Connects MovieReviewActivity's three annotated view fields to views found under a root view, and
 * clears them on unbind. Each lookup is required: a missing id or a view of the wrong type throws,
 * with the quoted field name in the message.
 */
package com.bravazo.film.view.movie_review;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravazo.film.R;

@SuppressWarnings("ALL")
public class MovieReviewActivity_ViewBinding implements Unbinder {
    private MovieReviewActivity target;

    @UiThread
    public MovieReviewActivity_ViewBinding(MovieReviewActivity target) {
        // With no root given, the search starts from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MovieReviewActivity_ViewBinding(MovieReviewActivity target, View source) {
        this.target = target;

        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.review_movie_listing, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MovieReviewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a second unbind finds null and throws.
        this.target = null;

        target.mToolbarTitle = null;
        target.mToolbar = null;
        target.mRecyclerView = null;
    }
}
