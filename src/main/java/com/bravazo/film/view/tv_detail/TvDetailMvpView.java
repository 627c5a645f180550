/*
 * Callbacks the schedule presenter makes into its screen: progress show and hide, error text, the
 * schedule list, and the now, next and channel header values.
 */
package com.bravazo.film.view.tv_detail;

import com.bravazo.film.data.model.item.TvDetailListItem;
import com.bravazo.film.view.base.MvpView;

import java.util.List;

interface TvDetailMvpView extends MvpView{

    void showProgressDialog();

    void dismissProgressDialog();

    void showErrorMessage(String message);

    void updateViews(List<TvDetailListItem> items);

    void updateHeader(String onAir, String nextProgram, String channel);
}
