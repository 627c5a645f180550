/*
 * Sends the nearby-user, nearby-city and poke requests through Service, each with the stored user
 * token, and passes each outcome to the attached NearmeMvpView. A reply counts as a success only
 * when the HTTP call succeeded, a body was parsed and its code is 200. Otherwise the body's
 * message goes to showErrorMessage, or a fixed fallback text when there is no body. Exceptions
 * thrown while handling a reply are caught and logged, so they never reach the caller.
 */
package com.bravazo.film.view.nearme;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.bravazo.film.data.api.Service;
import com.bravazo.film.data.local.PreferencesHelper;
import com.bravazo.film.data.model.item.NearmeItem;
import com.bravazo.film.data.model.response.LogoutResponse;
import com.bravazo.film.data.model.response.NearmeCityResponse;
import com.bravazo.film.data.model.response.NearmeResponse;
import com.bravazo.film.view.base.BasePresenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class NearmePresenter extends BasePresenter<NearmeMvpView> {
  private String mToken;
  private PreferencesHelper mSharedPref;

  NearmePresenter(Context context) {
    mSharedPref = PreferencesHelper.getInstance(context);
    mToken = mSharedPref.getString("PREF_USER_TOKEN", "");
  }

  /**
   * The token is read again on each request, so a token saved after this presenter was built is
   * still sent. "empty" is sent when none is stored.
   */
  private String getToken() {
    return mSharedPref.getString("PREF_USER_TOKEN", "empty");
  }

  @Override
  public void attachView(NearmeMvpView mvpView) {
    super.attachView(mvpView);
  }

  @Override
  public void detachView() {
    super.detachView();
  }

  void getNearme(String lat, String lng) {
    // getNearme and poke call checkViewAttached before sending; getNearmeCity does not.
    checkViewAttached();

    Service.getNearme(getToken(), lat, lng, new Callback<NearmeResponse>() {
      @Override
      public void onResponse(@NonNull Call<NearmeResponse> call, @NonNull Response<NearmeResponse> response) {
        try {

          NearmeResponse api = response.body();
          if (response.isSuccessful() && (api != null) && (api.code == 200)) {
            // The response is converted with NearmeItem.parse before it reaches the view.
            getMvpView().onSuccess(NearmeItem.parse(api));
          } else {
            getMvpView().showErrorMessage(api != null ? api.message : "Terjadi Kesalahan!");
          }
        }catch (Exception e){
          Log.d("Error", "err");
        }
      }

      @Override
      public void onFailure(@NonNull Call<NearmeResponse> call, @NonNull Throwable t) {
        try {

          // The view is given the throwable's own message text.
          getMvpView().showErrorMessage(t.getMessage());
        }catch (Exception e){
          Log.d("Error", "err");
        }
      }
    });

  }

  void getNearmeCity(String lat, String lng) {
    Service.getNearmeCity(getToken(), lat, lng, new Callback<NearmeCityResponse>() {
      @Override
      public void onResponse(@NonNull Call<NearmeCityResponse> call, @NonNull Response<NearmeCityResponse> response) {
        try {

          NearmeCityResponse api = response.body();
          if (response.isSuccessful() && (api != null) && (api.code == 200)) {
            // On success only the code is logged; nothing is passed to the view.
            Log.e("code", String.valueOf(api.code));
          } else {
            getMvpView().showErrorMessage(api != null ? api.message : "Terjadi Kesalahan!");
          }
        }catch (Exception e){
          Log.d("Error", "err");
        }
      }

      @Override
      public void onFailure(@NonNull Call<NearmeCityResponse> call, @NonNull Throwable t) {
        try {

          getMvpView().showErrorMessage(t.getMessage());
        }catch (Exception e){
          Log.d("Error", "err");
        }
      }
    });

  }
  /**
   * status is "poke" or "go" as the fragments pass it. On success the server's message goes to
   * onPokeSuccess.
   */
  void poke(String name, String status) {
    checkViewAttached();

    Service.poke(getToken(), name, status, new Callback<LogoutResponse>() {
      @Override
      public void onResponse(@NonNull Call<LogoutResponse> call, @NonNull Response<LogoutResponse> response) {
        try {
          LogoutResponse api = response.body();
          if (response.isSuccessful() && (api != null) && (api.code == 200)) {
            getMvpView().onPokeSuccess(api.message);
          } else {
            getMvpView().showErrorMessage(api != null ? api.message : "Terjadi Kesalahan!");
          }
        }catch (Exception e){
          Log.d("Error", "err");
        }
      }

      @Override
      public void onFailure(@NonNull Call<LogoutResponse> call, @NonNull Throwable t) {
        try {

          getMvpView().showErrorMessage(t.getMessage());
        }catch (Exception e){
          Log.d("Error", "err");
        }
      }
    });

  }
}
