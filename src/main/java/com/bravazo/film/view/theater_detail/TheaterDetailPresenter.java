/*
 * Fetches one theater's detail through Service.theaterDetail with the stored user token and hands
 * the outcome to the attached view. A successful reply caches the theater's coordinates in
 * preferences and then updates the rows and title. Any other reply shows an error and closes the
 * screen. The view must be attached before getDetailTheater is called.
 */
package com.bravazo.film.view.theater_detail;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.bravazo.film.data.api.Service;
import com.bravazo.film.data.local.PreferencesHelper;
import com.bravazo.film.data.model.item.TheaterDetailItem;
import com.bravazo.film.data.model.response.TheaterDetailResponse;
import com.bravazo.film.view.base.BasePresenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class TheaterDetailPresenter extends BasePresenter<TheaterDetailMvpView> {

    private PreferencesHelper mSharedPref;
    private String mToken;

    TheaterDetailPresenter(Context context) {
        mSharedPref = PreferencesHelper.getInstance(context);
        // Read once at construction with an empty default; requests use getToken instead.
        mToken = mSharedPref.getString("PREF_USER_TOKEN", "");
    }

    private String getToken() {
        // Re-reads the token on every call, so a token saved after construction is still sent; the
        // default when none is stored is "empty".
        return mSharedPref.getString("PREF_USER_TOKEN", "empty");
    }

    @Override
    public void attachView(TheaterDetailMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    void getDetailTheater(final String theaterId) {
        // Runs before the progress dialog and the request, so the attachment check comes first.
        checkViewAttached();
        getMvpView().showProgressDialog();
        Service.theaterDetail(getToken(), theaterId, new Callback<TheaterDetailResponse>() {
            @Override
            public void onResponse(@NonNull Call<TheaterDetailResponse> call, @NonNull Response<TheaterDetailResponse> response) {
                try {
                    // Dismissed first so the dialog closes whichever branch follows.
                    getMvpView().dismissProgressDialog();

                    TheaterDetailResponse data = response.body();

                    // All three conditions must hold: HTTP success, a parsed body, and code 200 in
                    // the body.
                    if (response.isSuccessful() && data != null && data.code == 200) {
                        // Remember the theater's coordinates per theater id
                        mSharedPref.setString("PREF_THEATER_GPS_LONG"+theaterId,data.data.theater.longitude);
                        // With theaterId "7" the keys become PREF_THEATER_GPS_LONG7 and
                        // PREF_THEATER_GPS_LOT7, and a later fetch of the same theater overwrites
                        // them.
                        mSharedPref.setString("PREF_THEATER_GPS_LOT"+theaterId,data.data.theater.latitude);
                        getMvpView().updateViews(TheaterDetailItem.parse(data));
                        getMvpView().updateToolbar(data.data.theater.name);

                    } else {
                        // Falls back to a fixed message when the body is missing.
                        getMvpView().showErrorMessage(data != null ? data.message : "Terjadi Kesalahan!");
                        getMvpView().selesai();
                    }
                }catch (Exception err){
                    // Any exception in the handler is logged and swallowed, so the remaining view
                    // updates in that branch are skipped.
                    Log.d("Error", "err");
                }

            }

            @Override
            public void onFailure(@NonNull Call<TheaterDetailResponse> call, @NonNull Throwable t) {
                try {
                    getMvpView().dismissProgressDialog();
                    // Network or conversion failures show the throwable's message but leave the
                    // screen open.
                    getMvpView().showErrorMessage(t.getMessage());
                }catch (Exception err){
                    Log.d("Error","err");
                }
            }
        });
    }
}
