/*
 * Callback that ContactAdapter fires when scrolling nears the list end.
 */
package com.bravazo.film.view.movie_review;

public interface OnLoadMoreListener {
    void onLoadMore();
}
