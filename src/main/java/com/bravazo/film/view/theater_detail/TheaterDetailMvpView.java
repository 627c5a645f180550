/*
 * Callbacks TheaterDetailPresenter uses to drive the theater detail screen: progress, rows, title,
 * errors, closing, and opening a movie detail.
 */
package com.bravazo.film.view.theater_detail;

import android.os.Bundle;

import com.bravazo.film.data.model.item.TheaterDetailItem;
import com.bravazo.film.view.base.MvpView;

import java.util.List;

interface TheaterDetailMvpView extends MvpView {

    void updateToolbar(String text);

    void updateViews(List<TheaterDetailItem> items);

    void showProgressDialog();

    void dismissProgressDialog();

    void showErrorMessage(String error);

    /**
     * Closes the screen; the presenter calls it after the error message for an unsuccessful
     * response.
     */
    void selesai();

    void goToDetailScreen(Bundle extras);
}
