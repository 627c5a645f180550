/*
 * Sends a profile update through Service.updateProfile with the stored user token and reports the
 * outcome to the attached SettingMvpView. On a successful response whose body code is 200, it
 * saves the new channel, name and picture to preferences and then calls onSuccess; otherwise it
 * shows the body's message, or a fixed fallback text when there is no body. A network failure
 * dismisses the progress dialog and shows the throwable's message.
 */
package com.bravazo.film.view.setting;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.bravazo.film.data.api.Service;
import com.bravazo.film.data.local.PreferencesHelper;
import com.bravazo.film.data.model.response.LogoutResponse;
import com.bravazo.film.view.base.BasePresenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SettingPresenter extends BasePresenter<SettingMvpView> {
    private PreferencesHelper mSharedPref;
    private String mToken;

    SettingPresenter(Context context) {
        mSharedPref = PreferencesHelper.getInstance(context);
        mToken = mSharedPref.getString("PREF_USER_TOKEN", "");
    }

    private String getToken() {
        // Read on every call, so a token stored after construction is still sent; "empty" is what
        // goes out when none is stored.
        return mSharedPref.getString("PREF_USER_TOKEN", "empty");
    }

    @Override
    public void attachView(SettingMvpView view) {
        super.attachView(view);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    void updateProfile(final String channel,String email, final String fullname, String phone, final String picture) {
        // Checks the view is attached before the request is queued.
        checkViewAttached();

        Callback<LogoutResponse> callback = new Callback<LogoutResponse>() {
            @Override
            public void onResponse(@NonNull Call<LogoutResponse> call, @NonNull Response<LogoutResponse> response) {
                // Any exception while handling the response is caught and only logged, so the user
                // may then see no result.
                try {
                    getMvpView().dismissProgressDialog();
                    LogoutResponse r = response.body();
                    // Needs both HTTP success and a body code of 200: HTTP 200 with body code 400
                    // shows the body's message and saves nothing.
                    if (response.isSuccessful() && r != null && r.code == 200) {
                        // Saved before onSuccess closes the activity, so screens shown afterwards
                        // read the new values.
                        mSharedPref.setString("PREF_USER_CHANNEL", channel);
                        mSharedPref.setString("PREF_USER_FIRSTNAME", fullname);
                        mSharedPref.setString("PREF_USER_IMAGE", picture);
                        getMvpView().onSuccess();
                    } else
                        getMvpView().showErrorMessage(r != null ? r.message : "Terjadi Kesalahan!");
                } catch (Exception ignored) {
                    Log.d("Error","err");
                }
            }

            @Override
            public void onFailure(@NonNull Call<LogoutResponse> call, @NonNull Throwable t) {
                try {
                    getMvpView().dismissProgressDialog();
                    getMvpView().showErrorMessage(t.getMessage());
                } catch (Exception ignored) {
                    Log.d("Error","err");
                }
            }
        };

        Service.updateProfile(getToken(),channel, email, fullname, phone, picture, callback);
    }

}
