/*
 * Callbacks the coming-soon presenter uses to drive its screen: progress, error messages, delivery
 * of the fetched list and navigation with a detail bundle.
 */
package com.bravazo.film.view.comingsoon;

import android.os.Bundle;

import com.bravazo.film.data.model.item.NowPlayingListItem;
import com.bravazo.film.view.base.MvpView;

import java.util.List;

public interface ComingsoonMvpView extends MvpView {
    void showProgressDialog();

    void dismissProgressDialog();

    void showErrorMessage(String msg);

    void updateViews(List<NowPlayingListItem> items);

    void goToDetailScreen(Bundle bundle);
}
