/*
 * Callback with one method, onLoadMore, which takes and returns nothing.
 */
package com.bravazo.film.view.dashboard;

public interface OnLoadMoreListener {
    void onLoadMore();
}
