/*
 * Lists the callbacks that DashboardPresenter calls on the dashboard screen. Each network result
 * arrives here either as a parsed list for one section or as an error message. checkConfigApp
 * frames its call with showProgressDialog and dismissProgressDialog.
 */
package com.bravazo.film.view.dashboard;

import android.os.Bundle;

import com.bravazo.film.data.model.item.NowPlayingListItem;
import com.bravazo.film.data.model.item.PromoListItem;
import com.bravazo.film.data.model.item.TvListItem;
import com.bravazo.film.data.model.response.ConfigResponse;
import com.bravazo.film.data.model.response.ReviewListingResponse;
import com.bravazo.film.view.base.MvpView;

import java.util.ArrayList;
import java.util.List;

interface DashboardMvpView extends MvpView {

    void showProgressDialog();

    void dismissProgressDialog();

    void setConfigDefault(ConfigResponse.Data config);

    void updateViews(List<NowPlayingListItem> item);

    void updateViewsPromo(List<PromoListItem> item);

    /**
     * Receives the same item type as updateViews, but for the coming-soon request rather than
     * now-playing.
     */
    void updateViewsUpcoming(List<NowPlayingListItem> item);

    void updateViewsChannel(List<TvListItem> item);

    void updateReviewViews(ArrayList<ReviewListingResponse.Data> item);

    /**
     * Called when a review page request ends without data, whether the request failed or came back
     * unsuccessful.
     */
    void hideLoadMore();

    void goToDetailMovie(Bundle item);

    void showErrorMessage(String error);
}
