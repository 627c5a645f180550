/*
 * Calls the timeline presenter makes on its screen: turning the progress dialog on and off,
 * showing error text, delivering a list of posts and opening a detail screen.
 */
package com.bravazo.film.view.timeline;

import android.os.Bundle;

import com.bravazo.film.data.model.item.ItemTimeline;
import com.bravazo.film.view.base.MvpView;

import java.util.List;

public interface TimelineMvpView extends MvpView {
    void showProgressDialog();

    void dismissProgressDialog();

    void showErrorMessage(String error);

    void updateViews(List<ItemTimeline> data);

    void goToDetailScreen(Bundle data);

}
