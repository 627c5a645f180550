/*
 * Callbacks that a notification tab implements so the presenter can deliver listing results and
 * messages, and the tab can show progress.
 */
package com.bravazo.film.view.notification;

import com.bravazo.film.data.model.item.NotificationItem;
import com.bravazo.film.view.base.MvpView;

import java.util.List;

interface NotificationMvpView extends MvpView {

    void onSuccess(String message);
    void onSuccessListing(List<NotificationItem> data);
    void showProgressDialog();
    void dismissProgressDialog();
    void showErrorMessage(String err);

}
