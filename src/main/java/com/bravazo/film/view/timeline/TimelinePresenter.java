/*
 * Fetches coming-soon titles for the timeline screen and reports progress and errors back to the
 * attached TimelineMvpView. getListComingsoon shows the progress dialog, calls Service.comingsoon
 * with the stored token and dismisses the dialog in either callback.
 */
package com.bravazo.film.view.timeline;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.bravazo.film.data.api.Service;
import com.bravazo.film.data.local.PreferencesHelper;
import com.bravazo.film.data.model.response.NowPlayingListingResponse;
import com.bravazo.film.view.base.BasePresenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TimelinePresenter extends BasePresenter<TimelineMvpView> {


    private PreferencesHelper mSharedPref;

    public TimelinePresenter(Context context) {
        mSharedPref = PreferencesHelper.getInstance(context);
    }

    private String getToken() {
        // Returns the text "empty" when no token is stored, and that text is sent as is.
        return mSharedPref.getString("PREF_USER_TOKEN", "empty");
    }


    @Override
    public void attachView(TimelineMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
    }


    public void getListComingsoon(String comingsoon) {
        checkViewAttached();

        getMvpView().showProgressDialog();

        Service.comingsoon(getToken(), comingsoon, "1", new Callback<NowPlayingListingResponse>() {
            @Override
            public void onResponse(@NonNull Call<NowPlayingListingResponse> call, @NonNull Response<NowPlayingListingResponse> response) {
                try {
                    getMvpView().dismissProgressDialog();

                    NowPlayingListingResponse r = response.body();
                    // Three cases count as an error: an HTTP status outside 2xx, a missing body,
                    // or a body code other than 200. With no body, the message shown is null. A
                    // response with code 200 only closes the dialog.
                    if (!response.isSuccessful() || r == null || r.code != 200) {
                        getMvpView().showErrorMessage(null != r ? r.message : null);
                    }
                } catch (Exception e) {
                    // Any exception in the calls above is logged with a fixed text and dropped.
                    Log.d("Error", "err");
                }
            }

            @Override
            public void onFailure(@NonNull Call<NowPlayingListingResponse> call, @NonNull Throwable t) {
                try {
                    getMvpView().dismissProgressDialog();
                    // The throwable's message, which may be null, becomes the error text.
                    getMvpView().showErrorMessage(t.getMessage());
                } catch (Exception e) {
                    Log.d("Error", "err");
                }
            }
        });
    }


}
