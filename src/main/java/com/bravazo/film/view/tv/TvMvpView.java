/*
 * Callbacks the TV presenter makes into its screen: progress dialog control, error messages,
 * delivery of the channel and live lists, and opening the detail screen.
 */
package com.bravazo.film.view.tv;

import android.os.Bundle;

import com.bravazo.film.data.model.item.TvListItem;
import com.bravazo.film.data.model.item.TvLiveItem;
import com.bravazo.film.view.base.MvpView;

import java.util.List;

interface TvMvpView extends MvpView {
    void showProgressDialog();

    void dismissProgressDialog();

    void showErrorMessage(String message);

    void updateViews(List<TvListItem> items);

    void updateViewLive(List<TvLiveItem> items);

    void goToDetailScreen(Bundle bundle);
}
