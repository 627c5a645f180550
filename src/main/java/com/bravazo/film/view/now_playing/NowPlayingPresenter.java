/*
 * Fetches the now-playing list for a city over the network and passes the outcome to the attached
 * view. getListNowPlaying checks that a view is attached, then calls Service.nowPlaying with the
 * saved token, the city id and a fixed "2". The answer arrives later in a Retrofit callback. A
 * successful reply whose body carries code 200 is parsed into list items for updateViews. Any
 * other reply shows the body's message, or null without a body, and a transport failure shows the
 * exception's message.
 */
package com.bravazo.film.view.now_playing;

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

class NowPlayingPresenter extends BasePresenter<NowPlayingMvpView> {

    private PreferencesHelper mSharedPref;


    NowPlayingPresenter(Context context) {
        mSharedPref = PreferencesHelper.getInstance(context);
    }

    /**
     * Falls back to "empty" when no token has been saved.
     */
    private String getToken() {
        return mSharedPref.getString("PREF_USER_TOKEN", "empty");
    }

    @Override
    public void attachView(NowPlayingMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
    }


    void getListNowPlaying(String cityId) {
        checkViewAttached();
        Service.nowPlaying(getToken(), cityId, "2", new Callback<NowPlayingListingResponse>() {
            @Override
            public void onResponse(@NonNull Call<NowPlayingListingResponse> call, @NonNull Response<NowPlayingListingResponse> response) {

                // Any exception while parsing or updating the view is caught and logged here
                // rather than thrown out of the callback.
                try {
                    NowPlayingListingResponse model = response.body();

                    // HTTP success alone is not enough: an HTTP 200 whose body code is 500 still
                    // goes to showErrorMessage with the body's message.
                    if (response.isSuccessful() && model != null && model.code == 200) {
                        getMvpView().updateViews(NowPlayingListItem.parse(model));
                    } else {
                        getMvpView().showErrorMessage(model != null ? model.message : null);
                    }
                } catch (Exception e) {
                    Log.d("Error", "err");
                }

            }

            @Override
            public void onFailure(@NonNull Call<NowPlayingListingResponse> call, @NonNull Throwable t) {
                try {
                    // Retrofit calls onFailure when no response was received, so the throwable's
                    // message is the only error text available here.
                    getMvpView().showErrorMessage(t.getMessage());
                } catch (Exception e) {
                    Log.d("Error", "err");
                }
            }
        });
    }
}
