/*
 * Loads a notification listing of a given type through Service.getNotification, using the stored
 * user token, and reports back to the attached view. A successful HTTP reply whose body has code
 * 200 is parsed into items for onSuccessListing. Any other reply shows the server's message, or a
 * fixed fallback text when there is no body. A network failure shows the throwable's message.
 * Exceptions thrown while handling either callback are logged and dropped.
 */
package com.bravazo.film.view.notification;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.bravazo.film.data.api.Service;
import com.bravazo.film.data.local.PreferencesHelper;
import com.bravazo.film.data.model.item.NotificationItem;
import com.bravazo.film.data.model.response.NotificationResponse;
import com.bravazo.film.view.base.BasePresenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class NotificationPresenter extends BasePresenter<NotificationMvpView> {

    private PreferencesHelper mSharedPref;
    /**
     * Snapshot of the token taken at construction with an empty-string default. Requests use
     * getToken instead.
     */
    private String mToken;

    NotificationPresenter(Context context) {
        mSharedPref = PreferencesHelper.getInstance(context);
        mToken = mSharedPref.getString("PREF_USER_TOKEN", "");
    }

    private String getToken() {
        // Rereads the preference on every call, so a token saved after construction is still used.
        // The default is "empty" when no token is stored.
        return mSharedPref.getString("PREF_USER_TOKEN", "empty");
    }


    @Override
    public void attachView(NotificationMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    void getListing(String type) {
        // The attachment check from BasePresenter runs before any request is sent.
        checkViewAttached();

        Service.getNotification(getToken(), type, new Callback<NotificationResponse>() {
            @Override
            public void onResponse(@NonNull Call<NotificationResponse> call, @NonNull Response<NotificationResponse> response) {
                try {
                    NotificationResponse notificationResponse = response.body();
                    // Both an HTTP success status and a parsed body are required; then the body's
                    // own code decides whether the call succeeded.
                    if (response.isSuccessful() && notificationResponse != null) {
                        if (notificationResponse.code == 200) {
                            getMvpView().onSuccessListing(NotificationItem.parse(notificationResponse));
                        } else {
                            getMvpView().showErrorMessage(notificationResponse.message);
                        }
                    } else {
                        if (notificationResponse != null) {
                            getMvpView().showErrorMessage(notificationResponse.message);
                        } else {
                            // Used when the reply carries no body to take a message from.
                            getMvpView().showErrorMessage("Terjadi Kesalahan!");
                        }
                    }

                } catch (Exception e) {
                    // Catching here keeps a failure in parsing or in the view from escaping the
                    // callback. Only a fixed debug line is logged.
                    Log.d("Error", "err");
                }
            }

            @Override
            public void onFailure(@NonNull Call<NotificationResponse> call, @NonNull Throwable t) {
                try {
                    // The throwable's message may be null, in which case the toast gets no text.
                    getMvpView().showErrorMessage(t.getMessage());
                } catch (Exception e) {
                    Log.d("Error", "err");
                }
            }
        });
    }

}
