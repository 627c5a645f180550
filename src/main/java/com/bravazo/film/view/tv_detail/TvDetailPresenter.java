/*
 * Fetches a channel's programme schedule for TvDetailActivity. getDetail requires an attached
 * view, shows progress, and sends the stored token and channel code through Service.tvDetail. Its
 * callback passes the parsed list and header values, or an error message, back to the view. Any
 * exception inside either callback is caught and only logged.
 */
package com.bravazo.film.view.tv_detail;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.bravazo.film.data.api.Service;
import com.bravazo.film.data.local.PreferencesHelper;
import com.bravazo.film.data.model.item.TvDetailListItem;
import com.bravazo.film.data.model.response.TvDetailResponse;
import com.bravazo.film.view.base.BasePresenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class TvDetailPresenter extends BasePresenter<TvDetailMvpView> {

    private PreferencesHelper mSharedPref;
    private String mToken;

    TvDetailPresenter(Context context) {
        mSharedPref = PreferencesHelper.getInstance(context);
        // Read once, with an empty-string default, so a token saved later is not seen by this
        // presenter.
        mToken = mSharedPref.getString("PREF_USER_TOKEN", "");
    }

    @Override
    public void attachView(TvDetailMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    void getDetail(String code) {
        this.checkViewAttached();
        getMvpView().showProgressDialog();

        Service.tvDetail(mToken, code, new Callback<TvDetailResponse>() {

            @Override
            public void onResponse(@NonNull Call<TvDetailResponse> call, @NonNull Response<TvDetailResponse> response) {
                try {
                    getMvpView().dismissProgressDialog();
                    TvDetailResponse mResponse = response.body();
                    // Success needs an HTTP success status, a non-null body and a body code of
                    // 200. For example, an HTTP 200 reply whose body code is 404 goes to the error
                    // branch and shows the body's message.
                    if (response.isSuccessful() && mResponse != null && mResponse.code == 200) {
                        // The list is updated before the header, so if reading now, next or
                        // channel throws, the schedule is already shown and the exception is only
                        // logged.
                        getMvpView().updateViews(TvDetailListItem.parse(mResponse));
                        getMvpView().updateHeader(mResponse.data.now.program, mResponse.data.next.program, mResponse.data.channel);
                    } else {
                        // A missing body falls back to a fixed error text instead of a message.
                        getMvpView().showErrorMessage(mResponse != null ? mResponse.message : "Terjadi Kesalahan!");
                    }
                } catch (Exception e) {
                    Log.d("Error", "err");
                }
            }

            @Override
            public void onFailure(@NonNull Call<TvDetailResponse> call, @NonNull Throwable t) {
                try {
                    getMvpView().dismissProgressDialog();
                    // Network or conversion failures show the throwable's own message.
                    getMvpView().showErrorMessage(t.getMessage());
                } catch (Exception e) {
                    Log.d("Error", "err");
                }
            }
        });
    }
}
