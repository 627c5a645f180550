/*
 * Calls the presenter makes on the search screen: showing and hiding progress, an error toast,
 * title and list updates, opening a detail screen, and selesai to close.
 */
package com.bravazo.film.view.search;

import android.os.Bundle;

import com.bravazo.film.data.model.item.TheaterDetailItem;
import com.bravazo.film.view.base.MvpView;

import java.util.List;

interface SearchMvpView extends MvpView {

    void showProgressDialog();

    void dismissProgressDialog();

    void showErrorMessage(String errorMessage);

    void updateToolbar(String title);

    void updateViews(List<TheaterDetailItem> items);

    void goToDetailScreen(Bundle bundle);

    void selesai();
}
