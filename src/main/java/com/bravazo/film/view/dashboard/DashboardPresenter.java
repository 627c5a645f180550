/*
 * Loads the dashboard's sections from the network and passes the results to an attached
 * DashboardMvpView. Each public method checks that a view is attached, then starts one
 * asynchronous Service request. Its callback either hands parsed data to a matching update method
 * or reports an error. Requests that need a user token read it from shared preferences each time.
 * A call succeeds only when the HTTP call succeeds, the body is present and the body's own code is
 * 200.
 */
package com.bravazo.film.view.dashboard;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.bravazo.film.data.api.Service;
import com.bravazo.film.data.local.PreferencesHelper;
import com.bravazo.film.data.model.item.NowPlayingListItem;
import com.bravazo.film.data.model.item.PromoListItem;
import com.bravazo.film.data.model.item.TvListItem;
import com.bravazo.film.data.model.response.ConfigResponse;
import com.bravazo.film.data.model.response.NowPlayingListingResponse;
import com.bravazo.film.data.model.response.PromoResponse;
import com.bravazo.film.data.model.response.ReviewListingResponse;
import com.bravazo.film.data.model.response.TvListResponse;
import com.bravazo.film.view.base.BasePresenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DashboardPresenter extends BasePresenter<DashboardMvpView> {

    /**
     * The preferences instance comes from PreferencesHelper.getInstance, and getToken reads the
     * user token from it on every request.
     */
    private PreferencesHelper mSharedPref;

    DashboardPresenter(Context context) {
        mSharedPref = PreferencesHelper.getInstance(context);
    }

    private String getToken() {
        // If no token was stored, the literal "empty" is sent as the token instead.
        return mSharedPref.getString("PREF_USER_TOKEN", "empty");
    }

    @Override
    public void attachView(DashboardMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    void getListNowPlaying(String key) {
        // The attachment check runs when the request starts, not when the callback arrives. So the
        // view could be detached by the time onResponse runs.
        checkViewAttached();
        Service.nowPlaying(getToken(), key, "2", new Callback<NowPlayingListingResponse>() {
            @Override
            public void onResponse(@NonNull Call<NowPlayingListingResponse> call, @NonNull Response<NowPlayingListingResponse> response) {
                try {
                    NowPlayingListingResponse data = response.body();
                    // An HTTP 200 whose body has code 401 goes to the else branch and shows the
                    // body's message. A failed HTTP call whose body is null shows a null message.
                    if (response.isSuccessful() && data != null && data.code == 200) {
                        getMvpView().updateViews(NowPlayingListItem.parse(data));
                    } else {
                        getMvpView().showErrorMessage(data != null ? data.message : null);
                    }
                } catch (Exception e) {
                    Log.d("Error", "err");
                }
            }

            @Override
            public void onFailure(@NonNull Call<NowPlayingListingResponse> call, @NonNull Throwable t) {
                try {
                    // A transport failure, for example no connection, passes the Throwable's
                    // message, which may be null, to showErrorMessage.
                    getMvpView().showErrorMessage(t.getMessage());
                } catch (Exception e) {
                    Log.d("Error", "err");
                }
            }
        });
    }

    void checkConfigApp() {
        checkViewAttached();
        // The progress dialog is shown before the request starts. Every callback path dismisses it
        // first, so a later error in parsing or display does not leave it on screen.
        getMvpView().showProgressDialog();
        // The config request is the only one here that sends no user token.
        Service.configApp(new Callback<ConfigResponse>() {
            @Override
            public void onResponse(@NonNull Call<ConfigResponse> call, @NonNull Response<ConfigResponse> response) {
                try {
                    getMvpView().dismissProgressDialog();
                    ConfigResponse conf = response.body();
                    if (response.isSuccessful() && conf != null && conf.code == 200) {
                        getMvpView().setConfigDefault(conf.data);
                    } else {
                        getMvpView().showErrorMessage(conf != null ? conf.message : null);
                    }
                } catch (Exception e) {
                    Log.d("Error", "err");
                }
            }

            @Override
            public void onFailure(@NonNull Call<ConfigResponse> call, @NonNull Throwable t) {
                try {
                    getMvpView().dismissProgressDialog();
                    getMvpView().showErrorMessage(t.getMessage());
                } catch (Exception e) {
                    Log.d("Error", "err");
                }
            }
        });
    }

    /**
     * Like configApp, promoApp sends no token, and its result goes to updateViewsPromo.
     */
    void promoApp() {
        checkViewAttached();
        Service.promoApp(new Callback<PromoResponse>() {
            @Override
            public void onResponse(@NonNull Call<PromoResponse> call, @NonNull Response<PromoResponse> response) {
                try {
                    PromoResponse data = response.body();
                    if (response.isSuccessful() && data != null && data.code == 200) {
                        getMvpView().updateViewsPromo(PromoListItem.parse(data));
                    } else {
                        getMvpView().showErrorMessage(data != null ? data.message : null);
                    }
                } catch (Exception e) {
                    Log.d("Error", "err");
                }
            }

            @Override
            public void onFailure(@NonNull Call<PromoResponse> call, @NonNull Throwable t) {
                try {
                    getMvpView().showErrorMessage(t.getMessage());
                } catch (Exception e) {
                    Log.d("Error", "err");
                }
            }
        });
    }

    void getListUpcoming(String key) {
        checkViewAttached();
        // Has the same shape as getListNowPlaying, but calls a different Service method with "1"
        // instead of "2" and sends the parsed list to updateViewsUpcoming.
        Service.comingsoon(getToken(), key, "1", new Callback<NowPlayingListingResponse>() {
            @Override
            public void onResponse(@NonNull Call<NowPlayingListingResponse> call, @NonNull Response<NowPlayingListingResponse> response) {
                try {
                    NowPlayingListingResponse data = response.body();
                    if (response.isSuccessful() && data != null && data.code == 200) {
                        getMvpView().updateViewsUpcoming(NowPlayingListItem.parse(data));
                    } else {
                        getMvpView().showErrorMessage(data != null ? data.message : null);
                    }
                } catch (Exception e) {
                    Log.d("Error", "err");
                }
            }

            @Override
            public void onFailure(@NonNull Call<NowPlayingListingResponse> call, @NonNull Throwable t) {
                try {
                    getMvpView().showErrorMessage(t.getMessage());
                } catch (Exception e) {
                    Log.d("Error", "err");
                }
            }
        });
    }

    void getTv() {
        checkViewAttached();
        // The TV request sends the fixed string "list" and no token.
        Service.tv("list", new Callback<TvListResponse>() {
            @Override
            public void onResponse(@NonNull Call<TvListResponse> call, @NonNull Response<TvListResponse> response) {
                try {
                    TvListResponse data = response.body();
                    if (response.isSuccessful() && data != null && data.code == 200) {
                        getMvpView().updateViewsChannel(TvListItem.parse(data));
                    } else {
                        getMvpView().showErrorMessage(data != null ? data.message : null);
                    }
                } catch (Exception e) {
                    Log.d("Error", "err");
                }
            }

            @Override
            public void onFailure(@NonNull Call<TvListResponse> call, @NonNull Throwable t) {
                try {
                    getMvpView().showErrorMessage(t.getMessage());
                } catch (Exception e) {
                    Log.d("Error", "err");
                }
            }
        });
    }

    /**
     * page and count are passed through unchanged. Paging state is kept by the caller, not by this
     * presenter.
     */
    void getListReview(int page, int count) {
        checkViewAttached();
        Service.reviewList(getToken(), page, count, new Callback<ReviewListingResponse>() {
            @Override
            public void onResponse(@NonNull Call<ReviewListingResponse> call, @NonNull Response<ReviewListingResponse> response) {
                try {
                    ReviewListingResponse data = response.body();
                    if (response.isSuccessful() && data != null && data.code == 200) {
                        // The response's data list is handed over as is, with no parse step,
                        // unlike the other requests.
                        getMvpView().updateReviewViews(data.data);
                    } else {
                        // An unsuccessful review response only hides the load-more indicator and
                        // shows no error message. A transport failure does both.
                        getMvpView().hideLoadMore();
                    }
                } catch (Exception e) {
                    Log.d("Error", "err");
                }
            }

            @Override
            public void onFailure(@NonNull Call<ReviewListingResponse> call, @NonNull Throwable t) {
                try {
                    getMvpView().showErrorMessage(t.getMessage());
                    getMvpView().hideLoadMore();
                } catch (Exception e) {
                    Log.d("Error", "err");
                }
            }
        });
    }
}
