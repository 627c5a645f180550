/*
 * Sends one type and value pair to the API's user log call, together with the saved user token.
 * The result is only logged.
 */
package com.bravazo.film.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.bravazo.film.data.api.Service;
import com.bravazo.film.data.local.PreferencesHelper;
import com.bravazo.film.data.model.response.LogoutResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reports a value of the user's device to the API, such as the stored push token.
 */
public class UserLogPresenter {

    private PreferencesHelper mSharedPref;

    public UserLogPresenter(Context context) {
        mSharedPref = PreferencesHelper.getInstance(context);
    }

    public void userLog(String type, String value) {
        // When no token is saved, the literal "empty" is sent as the token. The key is the plain
        // string PREF_USER_TOKEN.
        Service.userLog(mSharedPref.getString("PREF_USER_TOKEN", "empty"), type, value, new Callback<LogoutResponse>() {
            @Override
            public void onResponse(@NonNull Call<LogoutResponse> call, @NonNull Response<LogoutResponse> response) {
                LogoutResponse data = response.body();
                // Any reply other than a body with code 200 is logged as an error. A missing body,
                // as with an HTTP error status, logs "err"; otherwise the server's message is
                // logged. Nothing is retried or passed back to the caller.
                if (data == null || data.code != 200) Log.e("UserLog", data != null ? data.message : "err");
            }

            @Override
            public void onFailure(@NonNull Call<LogoutResponse> call, @NonNull Throwable t) {
                Log.e("UserLog", String.valueOf(t.getMessage()));
            }
        });
    }
}
