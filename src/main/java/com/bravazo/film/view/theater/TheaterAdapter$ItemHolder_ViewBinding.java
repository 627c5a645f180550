/*
 * Fills the seven view fields of an ItemHolder from a row view, and later clears them. The
 * constructor finds each view in the given source view by its resource id and type. unbind() sets
 * the same fields back to null, and it can run only once for each binding.
 */
package com.bravazo.film.view.theater;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravazo.film.R;

public class TheaterAdapter$ItemHolder_ViewBinding implements Unbinder {
    private TheaterAdapter.ItemHolder target;

    @UiThread
    public TheaterAdapter$ItemHolder_ViewBinding(TheaterAdapter.ItemHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception if the row has no view with that id or the view is not
        // of the given class; the quoted field name is used in that error message.
        target.itemParent = Utils.findRequiredViewAsType(source, R.id.item_theater_parent, "field 'itemParent'", RelativeLayout.class);
        target.itemPoster = Utils.findRequiredViewAsType(source, R.id.poster_movie, "field 'itemPoster'", ImageView.class);
        target.itemTitle = Utils.findRequiredViewAsType(source, R.id.title_movie, "field 'itemTitle'", TextView.class);
        target.itemBuilding = Utils.findRequiredViewAsType(source, R.id.text_building, "field 'itemBuilding'", TextView.class);
        target.itemAddress = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'itemAddress'", TextView.class);
        target.itemDistance = Utils.findRequiredViewAsType(source, R.id.text_distance, "field 'itemDistance'", TextView.class);
        target.navigateMap = Utils.findRequiredViewAsType(source, R.id.navigate_map, "field 'navigateMap'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TheaterAdapter.ItemHolder target = this.target;
        // A second unbind call reaches this throw, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemParent = null;
        target.itemPoster = null;
        target.itemTitle = null;
        target.itemBuilding = null;
        target.itemAddress = null;
        target.itemDistance = null;
        target.navigateMap = null;
    }
}
