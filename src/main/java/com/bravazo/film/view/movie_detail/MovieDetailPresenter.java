/*
 * Runs the movie detail screen's network calls: loading one movie's details, loading a page of its
 * reviews, and posting a review. Each call goes through a static Service method with an
 * asynchronous Retrofit callback. The stored user token is read fresh for every request. A reply
 * counts as success only when the HTTP call succeeded, a body was parsed, and the body's code
 * equals 200. A successful review post calls the review loader again, so the view receives an
 * updated list. Each callback wraps its view calls in try/catch, so an error while updating the
 * view is logged or reported instead of thrown.
 */
package com.bravazo.film.view.movie_detail;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.bravazo.film.data.api.Service;
import com.bravazo.film.data.local.PreferencesHelper;
import com.bravazo.film.data.model.response.MovieListingResponse;
import com.bravazo.film.data.model.response.MovieReviewResponse;
import com.bravazo.film.data.model.response.RegisterResponse;
import com.bravazo.film.view.base.BasePresenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class MovieDetailPresenter extends BasePresenter<MovieDetailMvpView> {
    private PreferencesHelper mSharedPref;
    private String mToken;

    MovieDetailPresenter(Context context){
        mSharedPref = PreferencesHelper.getInstance(context);
        // Read once here with "" as the default, while the requests below use getToken instead.
        mToken = mSharedPref.getString("PREF_USER_TOKEN","");
    }

    /**
     * Reads preferences on every call, so a token saved after this presenter was built is still
     * sent; gives "empty" when none is stored.
     */
    private String getToken(){
        return mSharedPref.getString("PREF_USER_TOKEN", "empty");
    }

    @Override
    public void attachView(MovieDetailMvpView view) {
        super.attachView(view);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    /**
     * The model value chooses the view callback: "all" goes to onSuccess, and any other value goes
     * to onSuccessModel along with that same string.
     */
    void getDetailMovie(String pid, String latitude, final String model) {
        checkViewAttached();
        Service.movieDetail(getToken(), pid, latitude, model, new Callback<MovieListingResponse>() {
            @Override
            public void onResponse(@NonNull Call<MovieListingResponse> call, @NonNull Response<MovieListingResponse> response) {
                try {
                    MovieListingResponse data = response.body();
                    // The error branch covers a non-2xx reply, a missing body, and any body code
                    // other than 200. It shows the body's message when a body exists, or a fixed
                    // fallback text otherwise.
                    if (response.isSuccessful() && data != null && data.code == 200){
                        if (model.equals("all"))
                            getMvpView().onSuccess(data.data);
                        else getMvpView().onSuccessModel(data.data,model);
                    } else getMvpView().showErrorMessage(data!=null ? data.message : "Terjadi Kesalahan!");
                } catch (Exception e) { Log.d("Error", "err"); }
            }

            @Override
            public void onFailure(@NonNull Call<MovieListingResponse> call, @NonNull Throwable t) {
                try {
                    // Only the transport-failure path closes the progress dialog before showing
                    // the error.
                    getMvpView().dismissProgressDialog();
                    getMvpView().showErrorMessage(t.getMessage());
                } catch (Exception e){ Log.d("Error", "err"); }
            }
        });
    }

    /**
     * offset and limit are passed through to the service as strings.
     */
    void getReviewMovie(String pid, String offset, String limit) {
        checkViewAttached();
        Service.movieReviewDetail(getToken(), pid, offset, limit, new Callback<MovieReviewResponse>() {
            @Override
            public void onResponse(@NonNull Call<MovieReviewResponse> call, @NonNull Response<MovieReviewResponse> response) {
                try {
                    MovieReviewResponse data = response.body();
                    if (response.isSuccessful() && data != null && data.code == 200){
                        getMvpView().updateReviews(data);
                    } else if (response.isSuccessful() && data != null && data.code == 305){
                        getMvpView().asFirstReview();
                    } else {
                        // Any other reply shows the error and then calls openReview, the same pair
                        // the transport-failure path uses.
                        getMvpView().showErrorMessage(data!=null ? data.message : "Terjadi Kesalahan!");
                        getMvpView().openReview();
                    }
                } catch (Exception e){ Log.e("error", e.getMessage()); }
            }

            @Override
            public void onFailure(@NonNull Call<MovieReviewResponse> call, @NonNull Throwable t) {
                try {
                    getMvpView().showErrorMessage(t.getMessage());
                    getMvpView().openReview();
                } catch (Exception e){ Log.d("Error", "err"); }
            }
        });
    }

    /**
     * edit is forwarded to the service and also decides how pid is turned back into the movie id
     * for the reload after success.
     */
    void giveReviewMovie(String pid, String rating, String note, final Boolean edit) {
        checkViewAttached();
        Service.movieGiveReview(getToken(), pid, rating, note, edit, new Callback<RegisterResponse>() {
            @Override
            public void onResponse(@NonNull Call<RegisterResponse> call, @NonNull Response<RegisterResponse> response) {
                try {
                    RegisterResponse resp = response.body();
                    if (response.isSuccessful() && resp != null && resp.code == 200){
                        if (edit) {
                            // When editing, the movie id is the part of pid before the first
                            // underscore: "123_7" splits to "123", so reviews for 123 are
                            // reloaded. A pid with no underscore is used whole.
                            String[] sub = pid.split("_");
                            // The reload always asks for offset 0 and limit 5, whichever page the
                            // view was showing.
                            getReviewMovie(sub[0],"0","5");
                        } else getReviewMovie(pid, "0", "5");
                    } else getMvpView().showErrorMessage(resp!=null ? resp.message : "Terjadi Kesalahan!");
                } catch (Exception ex) {
                    // A screen left before the reply has no view to tell.
                    if (isViewAttached()) getMvpView().showErrorMessage(ex.getMessage());
                }
            }

            @Override
            public void onFailure(@NonNull Call<RegisterResponse> call, @NonNull Throwable t) {
                try {
                    // A failed post only shows the message; no reload is made.
                    getMvpView().showErrorMessage(t.getMessage());
                } catch (Exception e){ Log.d("Error", "err"); }
            }
        });
    }
}
