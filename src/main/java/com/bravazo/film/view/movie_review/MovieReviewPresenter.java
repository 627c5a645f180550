/*
 * Fetches one page of reviews for a movie through Service and reports the result to the attached
 * view. Code 200 hands the parsed items to updateReviews, code 305 does nothing, and any other
 * reply shows the server's message or a fixed fallback text. Any exception inside either callback
 * is logged and dropped.
 */
package com.bravazo.film.view.movie_review;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.bravazo.film.data.api.Service;
import com.bravazo.film.data.local.PreferencesHelper;
import com.bravazo.film.data.model.item.ReviewDetailItem;
import com.bravazo.film.data.model.response.MovieReviewResponse;
import com.bravazo.film.view.base.BasePresenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class MovieReviewPresenter extends BasePresenter<MovieReviewMvpView> {

    private PreferencesHelper mSharedPref;
    private String mToken;

    MovieReviewPresenter(Context context) {
        mSharedPref = PreferencesHelper.getInstance(context);
        mToken = mSharedPref.getString("PREF_USER_TOKEN", "");
    }

    private String getToken(){
        // Read from preferences on every request, so a changed token takes effect on the next
        // call; "empty" is sent when none is stored.
        return mSharedPref.getString("PREF_USER_TOKEN", "empty");
    }

    @Override
    public void attachView(MovieReviewMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    void getReviewMovie(String movie_id, String page, String limit) {
            Service.movieReviewDetail(getToken(), movie_id, page, limit, new Callback<MovieReviewResponse>() {
                @Override
                public void onResponse(@NonNull Call<MovieReviewResponse> call,
                                       @NonNull Response<MovieReviewResponse> response) {
                    try{
                        // Dismissed first, so the dialog closes whatever the outcome.
                        getMvpView().dismissProgressDialog();
                        MovieReviewResponse res = response.body();
                        if (response.isSuccessful() && res != null && res.code == 200) {
                            getMvpView().updateReviews(ReviewDetailItem.parse(res));
                        } else if (response.isSuccessful() && res != null && res.code == 305) {
                            // code 305 is silently ignored
                        } else {
                            // When the body is null, the fixed fallback text is shown instead of a
                            // server message.
                            getMvpView().showErrorMessage(res != null ? res.message : "Terjadi Kesalahan!");
                        }
                    }catch (Exception ex){
                        // Any exception here, such as one from a view call, is logged with a fixed
                        // tag and message and otherwise ignored.
                        Log.d("Error","err");
                    }
                }

                @Override
                public void onFailure(@NonNull Call<MovieReviewResponse> call,
                                      @NonNull Throwable t) {
                    try {
                        getMvpView().dismissProgressDialog();
                        // A network or conversion failure shows the throwable's own message.
                        getMvpView().showErrorMessage(t.getMessage());
                    }catch (Exception ex){
                        Log.d("Error","err");
                    }
                }
            });
    }

}
