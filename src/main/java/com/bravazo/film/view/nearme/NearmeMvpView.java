/*
 * Callbacks the nearby-users presenter makes on its view: list results, poke or invite replies,
 * error text and progress-dialog control.
 */
package com.bravazo.film.view.nearme;

import com.bravazo.film.data.model.item.NearmeItem;
import com.bravazo.film.view.base.MvpView;

import java.util.List;

interface NearmeMvpView extends MvpView {
  void onSuccess(List<NearmeItem> result);

  void onPokeSuccess(String response);

  void showErrorMessage(String message);

  void showProgressDialog();

  void dismissProgressDialog();
}
