/*
 * Fetches the channel list and the live schedule using the stored user token, and hands the
 * results to the attached view. Each call first checks that a view is attached, then starts the
 * request through Service. In the callback, a failed HTTP status, a missing body or a body code
 * other than 200 counts as an error, and the body's message, or null, goes to showErrorMessage.
 * Parsed items go to updateViews or updateViewLive. Any exception raised inside the callbacks is
 * caught and logged rather than thrown.
 */
package com.bravazo.film.view.tv;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.bravazo.film.data.api.Service;
import com.bravazo.film.data.local.PreferencesHelper;
import com.bravazo.film.data.model.item.TvListItem;
import com.bravazo.film.data.model.item.TvLiveItem;
import com.bravazo.film.data.model.response.TvListResponse;
import com.bravazo.film.data.model.response.TvLiveResponse;
import com.bravazo.film.view.base.BasePresenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class TvPresenter extends BasePresenter<TvMvpView> {
    private PreferencesHelper mSharedPref;

    TvPresenter(Context context) {
        mSharedPref = PreferencesHelper.getInstance(context);
    }

    private String getToken() {
        // When no token is stored, the literal "empty" is returned and sent with the request
        // unchanged.
        return mSharedPref.getString("PREF_USER_TOKEN", "empty");
    }

    @Override
    public void attachView(TvMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    void getTv() {
        checkViewAttached();
        Service.tv(getToken(), new Callback<TvListResponse>() {
            @Override
            public void onResponse(@NonNull Call<TvListResponse> call, @NonNull Response<TvListResponse> response) {
                try {
                    TvListResponse tvList = response.body();
                    // The null check on the body comes before reading its code; for example an
                    // HTTP 200 reply whose body code is 500 still counts as an error.
                    if (!response.isSuccessful() || tvList == null || tvList.code != 200) {
                        // A missing body gives a null message.
                        final String err = tvList != null ? tvList.message : null;
                        getMvpView().showErrorMessage(err);
                    } else {
                        getMvpView().updateViews(TvListItem.parse(tvList));
                    }
                } catch (Exception ex) {
                    Log.e("Error", "err");
                }
            }

            @Override
            public void onFailure(@NonNull Call<TvListResponse> call, @NonNull Throwable t) {
                try {
                    // Throwable.getMessage may return null, which is then passed on as the
                    // message.
                    getMvpView().showErrorMessage(t.getMessage());
                } catch (Exception ex) {
                    Log.e("Error", "err");
                }
            }
        });
    }

    void getLive() {
        checkViewAttached();
        Service.tvLive(getToken(), new Callback<TvLiveResponse>() {
            @Override
            public void onResponse(@NonNull Call<TvLiveResponse> call, @NonNull Response<TvLiveResponse> response) {
                try {
                    // Only the live request closes the progress dialog, and it does so before
                    // looking at the result, so the dialog closes on error replies too.
                    getMvpView().dismissProgressDialog();
                    TvLiveResponse tvLive = response.body();
                    if (!response.isSuccessful() || tvLive == null || tvLive.code != 200) {
                        final String err = tvLive != null ? tvLive.message : null;
                        getMvpView().showErrorMessage(err);
                    } else {
                        getMvpView().updateViewLive(TvLiveItem.parse(tvLive));
                    }
                } catch (Exception ex) {
                    Log.d("Error", "err");
                }
            }

            @Override
            public void onFailure(@NonNull Call<TvLiveResponse> call, @NonNull Throwable t) {
                try {
                    // A network failure leaves the progress dialog open, unlike the response path
                    // above.
                    getMvpView().showErrorMessage(t.getMessage());
                } catch (Exception ex) {
                    Log.d("Error", "err");
                }
            }
        });
    }
}
