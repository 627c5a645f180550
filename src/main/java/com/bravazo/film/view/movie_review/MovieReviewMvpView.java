/*
 * Calls the presenter makes on the review screen: progress dialog control, error text, and two
 * list updates, one for theater items and one for reviews.
 */
package com.bravazo.film.view.movie_review;

import com.bravazo.film.data.model.item.ReviewDetailItem;
import com.bravazo.film.data.model.item.TheaterDetailItem;
import com.bravazo.film.view.base.MvpView;

import java.util.List;

interface MovieReviewMvpView extends MvpView {

    void showProgressDialog();

    void dismissProgressDialog();

    void showErrorMessage(String errorMessage);

    void updateViews(List<TheaterDetailItem> theaterDetailItems);

    void updateReviews(List<ReviewDetailItem> theaterReviewItems);
}
