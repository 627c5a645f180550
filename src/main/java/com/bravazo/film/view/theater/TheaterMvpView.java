/*
 * Declares what TheaterFragment offers as a view: progress dialog control, error display,
 * receiving fetched theaters, and opening a theater's detail screen.
 */
package com.bravazo.film.view.theater;

import android.os.Bundle;

import com.bravazo.film.data.model.item.TheaterListItem;
import com.bravazo.film.view.base.MvpView;

import java.util.List;

interface TheaterMvpView extends MvpView {
    void showProgressDialog();
    void dismissProgressDialog();
    void showErrorMessage(String error);
    void updateViews(List<TheaterListItem> items);
    void goToDetailTheaterScreen(Bundle params);
}
