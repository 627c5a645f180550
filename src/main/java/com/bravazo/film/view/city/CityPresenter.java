/*
 * Fetches the city list for a city code with the stored user token and reports to the attached
 * view. getListCity shows a progress dialog, and each callback dismisses it before passing either
 * parsed cities or a message.
 */
package com.bravazo.film.view.city;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.bravazo.film.data.api.Service;
import com.bravazo.film.data.local.PreferencesHelper;
import com.bravazo.film.data.model.item.CityListItem;
import com.bravazo.film.data.model.response.CityListResponse;
import com.bravazo.film.view.base.BasePresenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CityPresenter extends BasePresenter<CityMvpView> {

    private PreferencesHelper mSharedPref;

    private String getToken() {
        // Falls back to "empty" when no token is stored, so the request is still sent.
        return mSharedPref.getString("PREF_USER_TOKEN", "empty");
    }

    CityPresenter(Context context) {
        mSharedPref = PreferencesHelper.getInstance(context);
    }

    @Override
    public void attachView(CityMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    void getListCity(final String type) {
        checkViewAttached();
        getMvpView().showProgressDialog();

        Service.city(getToken(), type, new Callback<CityListResponse>() {

            @Override
            public void onResponse(@NonNull Call<CityListResponse> call, @NonNull Response<CityListResponse> response) {

                try {
                    getMvpView().dismissProgressDialog();
                    CityListResponse data = response.body();

                    // Success needs an HTTP 2xx status, a body, and a code of 200 inside the body;
                    // otherwise the body's message is shown, or null when there is no body.
                    if (response.isSuccessful() && data != null && data.code == 200) {
                        getMvpView().updateViews(CityListItem.parse(data), type);
                    } else getMvpView().showErrorMessage(data != null ? data.message : null);
                } catch (Exception e) {
                    // An exception from the view or from parsing is logged and dropped, so the
                    // screen gets no update for that response.
                    Log.d("Error", "err");
                }

            }

            @Override
            public void onFailure(@NonNull Call<CityListResponse> call, @NonNull Throwable t) {

                try {
                    getMvpView().dismissProgressDialog();
                    getMvpView().showErrorMessage(t.getMessage());
                } catch (Exception e) {
                    Log.d("Error", "err");
                }
            }
        });
    }



}
