/*
 * Declares the calls a presenter makes on the movie detail screen. They cover theater lists, movie
 * data, reviews, related movie data with an id, progress and error display, and opening a review
 * or theater screen, plus asFirstReview and selesai.
 */
package com.bravazo.film.view.movie_detail;

import android.os.Bundle;

import com.bravazo.film.data.model.item.MovieListItem;
import com.bravazo.film.data.model.response.MovieListingResponse;
import com.bravazo.film.data.model.response.MovieReviewResponse;
import com.bravazo.film.view.base.MvpView;

import java.util.List;

interface MovieDetailMvpView extends MvpView {

    void updateViews(List<MovieListItem> data);

    void onSuccess(MovieListingResponse.Data item);

    void showProgressDialog();

    void dismissProgressDialog();

    void showErrorMessage(String msg);

    void updateReviews(MovieReviewResponse reviews);

    void goToDetailTheaterScreen(Bundle data);

    void onSuccessModel(MovieListingResponse.Data itemList, String idRelated) ;

    void openReview();

    void asFirstReview();

    void selesai();
}
