/*
 * Declares what a presenter can ask of the movie group screen: replace the now-playing list, show
 * or hide progress, show an error, or open a detail screen.
 */
package com.bravazo.film.view.group_movie;

import android.os.Bundle;

import com.bravazo.film.data.model.item.NowPlayingListItem;
import com.bravazo.film.view.base.MvpView;

import java.util.List;

public interface GroupMovieMvpView extends MvpView {

    void updateViews(List<NowPlayingListItem> data);

    void showProgressDialog();

    void dismissProgressDialog();

    void showErrorMessage(String msg);

    void goToDetailScreen(Bundle data);

}
