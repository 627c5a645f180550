/*
 * Callbacks through which the now-playing presenter drives its screen: progress, error text,
 * delivery of fetched items, and navigation to a movie's details.
 */
package com.bravazo.film.view.now_playing;

import android.os.Bundle;

import com.bravazo.film.data.model.item.NowPlayingListItem;
import com.bravazo.film.view.base.MvpView;

import java.util.List;

interface NowPlayingMvpView extends MvpView {

    void showProgressDialog();

    void dismissProgressDialog();

    void showErrorMessage(String message);

    void updateViews(List<NowPlayingListItem> items);

    void goToDetailScreen(Bundle bundle);

}
