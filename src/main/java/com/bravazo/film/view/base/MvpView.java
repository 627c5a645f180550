package com.bravazo.film.view.base;

/**
 * Marker for the screens a presenter reports to.
 */
public interface MvpView {
}
