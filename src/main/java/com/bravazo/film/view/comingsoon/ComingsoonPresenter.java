/*
 * Fetches the coming-soon list for a city and hands the outcome to an attached ComingsoonMvpView.
 * getListComingsoon shows progress, then calls Service.comingsoon with the stored user token, the
 * city id and "1". The callback dismisses progress and then either delivers the parsed items or
 * reports an error message.
 */
package com.bravazo.film.view.comingsoon;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.bravazo.film.data.api.Service;
import com.bravazo.film.data.local.PreferencesHelper;
import com.bravazo.film.data.model.item.NowPlayingListItem;
import com.bravazo.film.data.model.response.NowPlayingListingResponse;
import com.bravazo.film.view.base.BasePresenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ComingsoonPresenter extends BasePresenter<ComingsoonMvpView> {

    private PreferencesHelper mSharedPref;

    public ComingsoonPresenter(Context context) {
        mSharedPref = PreferencesHelper.getInstance(context);
    }

    private String getToken() {
        // Falls back to "empty" when no token is stored, and the request is still sent with it.
        return mSharedPref.getString("PREF_USER_TOKEN", "empty");
    }

    @Override
    public void attachView(ComingsoonMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    public void getListComingsoon(String cityId) {
        checkViewAttached();
        getMvpView().showProgressDialog();

        Service.comingsoon(getToken(), cityId, "1", new Callback<NowPlayingListingResponse>() {
            @Override
            public void onResponse(@NonNull Call<NowPlayingListingResponse> call, @NonNull Response<NowPlayingListingResponse> response) {
                try {
                    getMvpView().dismissProgressDialog();
                    NowPlayingListingResponse data = response.body();
                    // Success needs an HTTP success status, a parsed body and a code field of 200.
                    // For example, a 2xx reply with code 401 goes to showErrorMessage with the
                    // body's message, and a missing body passes null.
                    if (response.isSuccessful() && data != null && data.code == 200) {
                        getMvpView().updateViews(NowPlayingListItem.parse(data));
                    } else {
                        getMvpView().showErrorMessage(data != null ? data.message : null);
                    }
                }catch (Exception er){
                    Log.d("Error", "err");
                }
            }

            @Override
            public void onFailure(@NonNull Call<NowPlayingListingResponse> call, @NonNull Throwable t) {
                try {
                    // Transport failures land here; the throwable's message, which can be null,
                    // becomes the error text.
                    getMvpView().dismissProgressDialog();
                    getMvpView().showErrorMessage(t.getMessage());
                }catch (Exception er){
                    Log.d("Error", "err");
                }
            }
        });
    }
}
