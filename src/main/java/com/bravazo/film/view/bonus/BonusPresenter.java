/*
 * Runs the rewards screen's server requests through Service and reports each result to the
 * attached BonusMvpView. Each request sends the user token from preferences and handles its answer
 * the same way. An HTTP success whose body has code 200 passes the data on. Any other answer shows
 * the body's message, or a fixed fallback text when there is no body. A network failure shows the
 * throwable's message. Saving points chains a leaderboard reload on success. checkClick, and
 * checkPoint with any model other than "view", ask the view to show the ad.
 */
package com.bravazo.film.view.bonus;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.bravazo.film.data.api.Service;
import com.bravazo.film.data.local.PreferencesHelper;
import com.bravazo.film.data.model.item.LeaderboardItem;
import com.bravazo.film.data.model.response.LeaderboardResponse;
import com.bravazo.film.data.model.response.LogoutResponse;
import com.bravazo.film.data.model.response.PointCheckResponse;
import com.bravazo.film.view.base.BasePresenter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class BonusPresenter extends BasePresenter<BonusMvpView> {

    private PreferencesHelper mSharedPref;

    /**
     * Read once at construction with an empty default. The requests below read the preference
     * again through getToken instead.
     */
    private String mToken;

    BonusPresenter(Context context) {
        this.mSharedPref = PreferencesHelper.getInstance(context);
        this.mToken = mSharedPref.getString("PREF_USER_TOKEN", "");
    }

    /**
     * Reads the token at each call, so a token saved after construction is still used. "empty" is
     * sent when none is stored.
     */
    private String getToken(){
        return mSharedPref.getString("PREF_USER_TOKEN", "empty");
    }

    @Override
    public void attachView(BonusMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    void savePoint(String point){
        // Each request method starts with checkViewAttached, so it is meant to run between
        // attachView and detachView.
        checkViewAttached();
        Service.savePoint(getToken(), point, new Callback<LogoutResponse>() {
            @Override
            public void onResponse(@NonNull Call<LogoutResponse> call, @NonNull Response<LogoutResponse> response) {
                try{
                    LogoutResponse mResponse = response.body();
                    // Retrofit gives a null body for unsuccessful responses, so the body is
                    // null-checked before its code is read. The error branch checks it again.
                    if (response.isSuccessful() && mResponse != null && mResponse.code == 200) {
                        getMvpView().onSuccess(mResponse.data);
                        // The view refreshes the point total itself in onSuccess, and the
                        // leaderboard is reloaded here.
                        getLeaderboard();
                    }else {
                        getMvpView().showErrorMessage(mResponse != null ? mResponse.message : "Terjadi Kesalahan!");
                    }
                }catch (Exception e){
                    Log.d("Error", "err");
                }
            }

            @Override
            public void onFailure(@NonNull Call<LogoutResponse> call, @NonNull Throwable t) {
                // The view call is wrapped in the same way here, so a failure during reporting is
                // also only logged.
                try{
                    getMvpView().showErrorMessage(t.getMessage());
                }catch (Exception e){
                    Log.d("Error", "err");
                }
            }
        });
    }

    /**
     * model is final because the callback reads it later to choose the reply.
     */
    void checkPoint(final String model){
        checkViewAttached();
        Service.checkPoint(getToken(), model, new Callback<PointCheckResponse>() {
            @Override
            public void onResponse(@NonNull Call<PointCheckResponse> call, @NonNull Response<PointCheckResponse> response) {
                try{
                    PointCheckResponse mResponse = response.body();
                    if (response.isSuccessful() && mResponse != null && mResponse.code == 200) {
                        // The "view" model returns the totals and the per-language texts. Any
                        // other model only triggers the ad, and its data is ignored.
                        if(model.equals("view"))
                            getMvpView().onSuccessCheck(mResponse.data.point, mResponse.data.infoin, mResponse.data.infoen, mResponse.data.leaderboardin, mResponse.data.leaderboarden);
                        else
                            getMvpView().showIklan();
                    }else {
                        getMvpView().showErrorMessage(mResponse != null ? mResponse.message : "Terjadi Kesalahan!");
                    }
                }catch (Exception e){
                    Log.d("Error", "err");
                }
            }

            @Override
            public void onFailure(@NonNull Call<PointCheckResponse> call, @NonNull Throwable t) {
                try{
                    getMvpView().showErrorMessage(t.getMessage());
                }catch (Exception e){
                    Log.d("Error", "err");
                }
            }
        });
    }

    void checkClick(){
        checkViewAttached();
        Service.checkClick(getToken(), new Callback<LogoutResponse>() {
            @Override
            public void onResponse(@NonNull Call<LogoutResponse> call, @NonNull Response<LogoutResponse> response) {
                try{
                    LogoutResponse mResponse = response.body();
                    if (response.isSuccessful() && mResponse != null && mResponse.code == 200) {
                        // Only a code 200 answer leads to the ad being shown. Any refusal is shown
                        // as a message.
                        getMvpView().showIklan();
                    }else {
                        getMvpView().showErrorMessage(mResponse != null ? mResponse.message : "Terjadi Kesalahan!");
                    }
                }catch (Exception e){
                    Log.d("Error", "err");
                }
            }

            @Override
            public void onFailure(@NonNull Call<LogoutResponse> call, @NonNull Throwable t) {
                try{
                    getMvpView().showErrorMessage(t.getMessage());
                }catch (Exception e){
                    Log.d("Error", "err");
                }
            }
        });
    }

    void getLeaderboard(){
        checkViewAttached();
        Service.getLeaderboard(getToken(), new Callback<LeaderboardResponse>() {
            @Override
            public void onResponse(@NonNull Call<LeaderboardResponse> call, @NonNull Response<LeaderboardResponse> response) {
                try{
                    LeaderboardResponse mResponse = response.body();
                    if (response.isSuccessful() && mResponse != null && mResponse.code == 200) {
                        // LeaderboardItem.parse turns the response into the row list that the
                        // activity passes to the adapter.
                        List<LeaderboardItem> item = LeaderboardItem.parse(mResponse);
                        getMvpView().onSuccessLeaderboard(item);
                    }else {
                        getMvpView().showErrorMessage(mResponse != null ? mResponse.message : "Terjadi Kesalahan!");
                    }
                }catch (Exception e){
                    Log.d("Error", "err");
                }
            }

            @Override
            public void onFailure(@NonNull Call<LeaderboardResponse> call, @NonNull Throwable t) {
                try{
                    getMvpView().showErrorMessage(t.getMessage());
                }catch (Exception e){
                    Log.d("Error", "err");
                }
            }
        });
    }
}
