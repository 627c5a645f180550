/*
 * Connects the six annotated fields of MovieReviewAdapter.ItemHolder to views inside one row and
 * clears them on unbind. Each lookup is required, so a row layout missing any of these ids, or
 * holding a view of another type, throws and names the field in the message.
 */
package com.bravazo.film.view.movie_review;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravazo.film.R;

@SuppressWarnings("ALL")
public class MovieReviewAdapter$ItemHolder_ViewBinding implements Unbinder {
    private MovieReviewAdapter.ItemHolder target;

    @UiThread
    public MovieReviewAdapter$ItemHolder_ViewBinding(MovieReviewAdapter.ItemHolder target, View source) {
        this.target = target;

        target.itemParent = Utils.findRequiredViewAsType(source, R.id.item_theater_detail_parent, "field 'itemParent'", RelativeLayout.class);
        target.titleMovie = Utils.findRequiredViewAsType(source, R.id.title_movie, "field 'titleMovie'", TextView.class);
        target.timeMovie = Utils.findRequiredViewAsType(source, R.id.time_movie, "field 'timeMovie'", TextView.class);
        target.posterImage = Utils.findRequiredViewAsType(source, R.id.poster_image, "field 'posterImage'", ImageView.class);
        target.genre = Utils.findRequiredViewAsType(source, R.id.genre, "field 'genre'", TextView.class);
        target.synopsis = Utils.findRequiredViewAsType(source, R.id.synopsis, "field 'synopsis'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MovieReviewAdapter.ItemHolder target = this.target;
        // Unbinding may happen only once per instance; a repeat call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemParent = null;
        target.titleMovie = null;
        target.timeMovie = null;
        target.posterImage = null;
        target.genre = null;
        target.synopsis = null;
    }
}
