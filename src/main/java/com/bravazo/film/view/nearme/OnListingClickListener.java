/*
 * Row callbacks for the two actions on a nearby user, each given the clicked view and the adapter
 * position.
 */
package com.bravazo.film.view.nearme;

import android.view.View;

public interface OnListingClickListener {
  void OnAjak(View view, int position);
  void OnPoke(View view, int position);
}
