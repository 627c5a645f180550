/*
 * Wires each view of a theater-movie list row into the matching ItemHolder field by resource id,
 * and can clear those fields again later. The constructor looks up all seven views inside the
 * row's source view. Utils.findRequiredViewAsType fails if an id is missing or holds a different
 * widget type. unbind drops the holder reference and nulls every field it set.
 */
package com.bravazo.film.view.movie_theater;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravazo.film.R;

public class MovieTheaterAdapter$ItemHolder_ViewBinding implements Unbinder {
    private MovieTheaterAdapter.ItemHolder target;

    @UiThread
    public MovieTheaterAdapter$ItemHolder_ViewBinding(MovieTheaterAdapter.ItemHolder target, View source) {
        this.target = target;

        target.itemParent = Utils.findRequiredViewAsType(source, R.id.item_parent, "field 'itemParent'", RelativeLayout.class);
        target.titleMovie = Utils.findRequiredViewAsType(source, R.id.title_movie, "field 'titleMovie'", TextView.class);
        // The pairings follow the holder's @BindView ids: alamat reads text_building and waktu
        // reads text_address.
        target.alamat = Utils.findRequiredViewAsType(source, R.id.text_building, "field 'alamat'", TextView.class);
        target.posterImage = Utils.findRequiredViewAsType(source, R.id.poster_movie, "field 'posterImage'", ImageView.class);
        target.waktu = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'waktu'", TextView.class);
        target.distance = Utils.findRequiredViewAsType(source, R.id.text_distance, "field 'distance'", TextView.class);
        target.navigateMap = Utils.findRequiredViewAsType(source, R.id.navigate_map, "field 'navigateMap'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MovieTheaterAdapter.ItemHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemParent = null;
        target.titleMovie = null;
        target.alamat = null;
        target.posterImage = null;
        target.waktu = null;
        target.distance = null;
        target.navigateMap = null;
    }
}
