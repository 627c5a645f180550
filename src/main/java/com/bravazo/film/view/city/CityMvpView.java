/*
 * Calls that CityPresenter makes on its screen: progress dialog on and off, a message, and the
 * fetched cities with the requested code.
 */
package com.bravazo.film.view.city;

import com.bravazo.film.data.model.item.CityListItem;
import com.bravazo.film.view.base.MvpView;

import java.util.List;

interface CityMvpView extends MvpView {

    void showProgressDialog();

    void dismissProgressDialog();

    void showErrorMessage(String message);

    void updateViews(List<CityListItem> cityListItem, String type);
}
