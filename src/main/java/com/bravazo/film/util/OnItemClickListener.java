package com.bravazo.film.util;

import android.view.View;

/**
 * Row click callback shared by the list adapters.
 */
public interface OnItemClickListener {
    /**
     * Implementers must match the capital O of this method name.
     */
    void OnItemClick(View view, int position);
}
