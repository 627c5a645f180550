/*
 * Fetches the theater list for the saved city through Service.theater and passes the outcome to
 * the attached TheaterMvpView. A view must be attached before getListTheater runs. The progress
 * dialog shown there is dismissed in both callbacks, and a successful reply is converted by
 * TheaterListItem.parse before it reaches updateViews.
 */
package com.bravazo.film.view.theater;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.bravazo.film.data.api.Service;
import com.bravazo.film.data.local.PreferencesHelper;
import com.bravazo.film.data.model.item.TheaterListItem;
import com.bravazo.film.data.model.response.TheaterListingResponse;
import com.bravazo.film.view.base.BasePresenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class TheaterPresenter extends BasePresenter<TheaterMvpView> {
    private PreferencesHelper mSharedPref;

    TheaterPresenter(Context context) {
        mSharedPref = PreferencesHelper.getInstance(context);
    }

    private String getToken(){
        // This token goes with every request; "empty" is sent when none is stored.
        return mSharedPref.getString("PREF_USER_TOKEN", "empty");
    }

    @Override
    public void attachView(TheaterMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    void getListTheater() {
        checkViewAttached();
        getMvpView().showProgressDialog();

        // Uses the same city preference key as the fragment, so the request matches the rows the
        // fragment will cache under that city.
        String city_db = mSharedPref.getString("PREF_MOVIE_CITY_ID", "JKT");

        Service.theater(getToken(), city_db, new Callback<TheaterListingResponse>() {
            @Override
            public void onResponse(@NonNull Call<TheaterListingResponse> call, @NonNull Response<TheaterListingResponse> response) {
                try{
                    getMvpView().dismissProgressDialog();

                    TheaterListingResponse responses = response.body();
                    // A reply counts as an error when the HTTP call failed, the body is missing,
                    // or the body's own code is not 200; with no body, the message passed on is
                    // null.
                    if (!response.isSuccessful() || responses == null || responses.code != 200) {
                        getMvpView().showErrorMessage(responses != null ? responses.message : null);
                    } else {
                        getMvpView().updateViews(TheaterListItem.parse(responses));
                    }
                }catch (Exception e){
                    // Any exception thrown while handling the reply, including one raised from the
                    // view, is logged and dropped.
                    Log.d("Error", "err");
                }
            }

            @Override
            public void onFailure(@NonNull Call<TheaterListingResponse> call, @NonNull Throwable error) {
                try{
                    getMvpView().dismissProgressDialog();
                    // A network or conversion failure shows the throwable's message, which may be
                    // null.
                    getMvpView().showErrorMessage(error.getMessage());
                }catch (Exception e){
                    Log.d("Error", "err");
                }

            }
        });
    }

}
