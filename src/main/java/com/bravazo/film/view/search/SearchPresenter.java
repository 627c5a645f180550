/*
 * Fetches one theater's detail over the network and drives the view with the result.
 * getDetailTheater shows progress and calls Service.theaterDetail with the saved user token. On
 * success it saves the theater's coordinates to preferences under keys ending in the id, then
 * sends the parsed item list and the theater name to the view. An unsuccessful reply shows the
 * server's message and closes the screen; a network failure only shows the error. A view must be
 * attached before the call.
 */
package com.bravazo.film.view.search;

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

class SearchPresenter extends BasePresenter<SearchMvpView> {

    private String mToken;
    private PreferencesHelper mSharedPref;

    SearchPresenter(Context context) {
        mSharedPref = PreferencesHelper.getInstance(context);
        mToken = mSharedPref.getString("PREF_USER_TOKEN", "");
    }

    /**
     * Reads the token again for each request, and uses the literal "empty" when none is saved.
     */
    private String getToken() {
        return mSharedPref.getString("PREF_USER_TOKEN", "empty");
    }

    @Override
    public void attachView(SearchMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    void getDetailTheater(final String theaterId) {
        // Throws if no view is attached, before any progress dialog is shown.
        checkViewAttached();

        getMvpView().showProgressDialog();

        Service.theaterDetail(
                getToken(),
                theaterId,
                new Callback<TheaterDetailResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<TheaterDetailResponse> call, @NonNull Response<TheaterDetailResponse> response) {
                        try {
                            getMvpView().dismissProgressDialog();

                            TheaterDetailResponse body = response.body();

                            // Success needs all three: an HTTP success status, a parsed body, and
                            // code 200 inside the body. For example, HTTP 200 with body.code 404
                            // takes the error branch.
                            if (response.isSuccessful() && body != null && body.code == 200) {
                                // Coordinates are stored per theater: id 17 gives the keys
                                // PREF_THEATER_GPS_LONG17 and PREF_THEATER_GPS_LOT17.
                                mSharedPref.setString("PREF_THEATER_GPS_LONG"+theaterId, body.data.theater.longitude);
                                mSharedPref.setString("PREF_THEATER_GPS_LOT"+theaterId, body.data.theater.latitude);
                                getMvpView().updateViews(TheaterDetailItem.parse(body));
                                getMvpView().updateToolbar(body.data.theater.name);
                            } else {
                                // Without a body, a fixed message is shown instead; either way
                                // selesai then closes the screen.
                                getMvpView().showErrorMessage(body != null ? body.message : "Terjadi Kesalahan!");
                                getMvpView().selesai();
                            }
                        }
                        catch (Exception e){
                            // Any exception thrown in this handler is logged with a fixed tag and
                            // not rethrown.
                            Log.d("Error","err");
                        }

                    }

                    @Override
                    public void onFailure(@NonNull Call<TheaterDetailResponse> call, @NonNull Throwable t) {
                        try {
                            getMvpView().dismissProgressDialog();
                            // The toast shows the throwable's message, and unlike the error branch
                            // above, the screen stays open.
                            getMvpView().showErrorMessage(t.getMessage());
                        }
                        catch (Exception e){
                            Log.d("Error","err");
                        }
                    }
                }
        );
    }

}
