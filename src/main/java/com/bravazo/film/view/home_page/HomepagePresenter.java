package com.bravazo.film.view.home_page;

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

/**
 * Handles logout for the home screen and reads stored values through PreferencesHelper.
 */
class HomepagePresenter extends BasePresenter<HomepageMvpView> {

    private PreferencesHelper mSharedPref;


    public HomepagePresenter(Context context) {
        mSharedPref = PreferencesHelper.getInstance(context);
    }

    private String getToken() {
        // "empty" is the stored marker for having no token; logout writes the same marker back.
        return mSharedPref.getString("PREF_USER_TOKEN", "empty");
    }

    public void attachView(HomepageMvpView mvpView) {
        super.attachView(mvpView);
    }

    public void detachView() {
        super.detachView();
    }

    String getVersion(){
        // The version SplashScreen stores from Remote Config; empty when none has been stored.
        return mSharedPref.getString("PREF_APP_VERSION","");
    }

    /**
     * The token is read before the request is sent and is reset locally right after, without
     * waiting for the server's reply; the user id and logged-in flag go with it whatever the reply.
     */
    public void logingOut() {
        Callback<LogoutResponse> logCallback = new Callback<LogoutResponse>() {
            @Override
            public void onResponse(@NonNull Call<LogoutResponse> call, @NonNull Response<LogoutResponse> response) {

                try{
                    LogoutResponse dataResponse = response.body();

                    // A refused logout clears the stored credentials too, so the token is never
                    // gone while the user id and logged-in flag stay.
                    if (response.isSuccessful() && dataResponse != null && dataResponse.code == 200) {

                        clearCredential();

                    } else {
                        clearCredential();
                        Log.e("User", "Login Failed" + (dataResponse != null ? dataResponse.message : response.code()));
                    }
                }catch (Exception e){
                    Log.d("Error","err");
                }
            }

            @Override
            public void onFailure(@NonNull Call<LogoutResponse> call, @NonNull Throwable t) {
                try{
                    clearCredential();
                    Log.d("Error","err");
                } catch (Exception e){
                    Log.d("Error","err");
                }

            }
        };

        // getToken is evaluated here, before the token is overwritten on the next line.
        Service.logOut(getToken(), logCallback);
        mSharedPref.setString("PREF_USER_TOKEN","empty");
    }

    /**
     * Resets the token, the user id and the logged-in flag together, so none of them is left
     * stale.
     */
    private void clearCredential() {
        mSharedPref.setString("PREF_USER_TOKEN","empty");
        mSharedPref.setString("PREF_USER_ID","empty");
        mSharedPref.setBoolean("PREF_IS_LOGGED",false);
    }
}
