/*
 * Wraps Endpoint so screens make each API call through one static method and a Retrofit callback.
 * Every method fetches the shared client through api(), builds the Call and enqueues it at once,
 * so the request runs off the calling thread and the answer or failure comes back only through the
 * callback; on Android, Retrofit delivers it on the main thread. The client is cached in two
 * static fields and rebuilt only when ServiceGenerator.baseUrl() returns a different value. No
 * method returns the Call or keeps it.
 */
package com.bravazo.film.data.api;

import com.bravazo.film.data.model.response.CityListResponse;
import com.bravazo.film.data.model.response.ConfigResponse;
import com.bravazo.film.data.model.response.LeaderboardResponse;
import com.bravazo.film.data.model.response.LoginResponse;
import com.bravazo.film.data.model.response.LogoutResponse;
import com.bravazo.film.data.model.response.MovieListingResponse;
import com.bravazo.film.data.model.response.MovieReviewResponse;
import com.bravazo.film.data.model.response.NearmeCityResponse;
import com.bravazo.film.data.model.response.NearmeResponse;
import com.bravazo.film.data.model.response.NotificationResponse;
import com.bravazo.film.data.model.response.NowPlayingListingResponse;
import com.bravazo.film.data.model.response.PointCheckResponse;
import com.bravazo.film.data.model.response.PromoResponse;
import com.bravazo.film.data.model.response.RegisterResponse;
import com.bravazo.film.data.model.response.ReviewListingResponse;
import com.bravazo.film.data.model.response.TheaterDetailResponse;
import com.bravazo.film.data.model.response.TheaterListingResponse;
import com.bravazo.film.data.model.response.TvDetailResponse;
import com.bravazo.film.data.model.response.TvListResponse;
import com.bravazo.film.data.model.response.TvLiveResponse;
import com.bravazo.film.util.GeneralConstant;

import retrofit2.Callback;

/**
 * The app's API calls: each is enqueued and answers the caller's callback on the main thread.
 */
public class Service {

    /**
     * Cached proxy built by ServiceGenerator; null until the first call of api().
     */
    private static Endpoint endpoint;
    /**
     * Base URL that the cached endpoint was built with; null until the first call, so the first
     * call always builds.
     */
    private static String endpointUrl;

    /**
     * Built again when the base URL changes, so a start or a test that points film.endpoint at
     * another server is followed.
     */
    private static synchronized Endpoint api() {
        // Rebuilds when nothing is cached or when film.endpoint now names a URL other than the
        // cached one. For example, a test that sets the property after the first call gets a fresh
        // client on its next call, while calls already enqueued keep running on the old client.
        // Because the method is synchronized, threads racing here build only one client and never
        // see the two fields out of step.
        if (endpoint == null || !ServiceGenerator.baseUrl().equals(endpointUrl)) {
            endpointUrl = ServiceGenerator.baseUrl();
            endpoint = ServiceGenerator.createService(Endpoint.class);
        }
        return endpoint;
    }

    /**
     * login passes its six strings to Endpoint.login in the same order; its reply, like every call
     * here, arrives only through the callback's onResponse or onFailure.
     */
    public static void login(String email, String password, String name, String deviceId, String type,
                             String username, Callback<LoginResponse> callback) {
        api().login(email, password, name, deviceId, type, username).enqueue(callback);
    }

    public static void register(String email, String password, String name, String deviceId, String username,
                                Callback<RegisterResponse> callback) {
        api().register(email, password, name, deviceId, username).enqueue(callback);
    }

    public static void logOut(String token, Callback<LogoutResponse> callback) {
        // The device field is fixed to GeneralConstant.DEVICE here, so screens pass only the
        // token.
        api().logout(token, GeneralConstant.DEVICE).enqueue(callback);
    }

    public static void updateProfile(String token, String channel, String email, String fullname, String phone,
                                     String picture, Callback<LogoutResponse> callback) {
        api().updateProfile(token, channel, email, fullname, phone, picture).enqueue(callback);
    }

    public static void userLog(String token, String type, String value, Callback<LogoutResponse> callback) {
        api().userLog(token, type, value).enqueue(callback);
    }

    public static void city(String token, String cityCode, Callback<CityListResponse> callback) {
        api().city(token, cityCode).enqueue(callback);
    }

    public static void theater(String token, String cityId, Callback<TheaterListingResponse> callback) {
        api().theater(token, cityId).enqueue(callback);
    }

    public static void theaterDetail(String token, String theaterId, Callback<TheaterDetailResponse> callback) {
        api().theaterDetail(token, theaterId).enqueue(callback);
    }

    /**
     * nowPlaying and comingsoon send the identical Endpoint.movies request; which list comes back
     * depends only on the type the caller passes, not on which method is called.
     */
    public static void nowPlaying(String token, String cityId, String type, Callback<NowPlayingListingResponse> callback) {
        api().movies(token, cityId, type).enqueue(callback);
    }

    /**
     * Same request as nowPlaying; the caller must pass the type for the coming-soon list.
     */
    public static void comingsoon(String token, String cityId, String type, Callback<NowPlayingListingResponse> callback) {
        api().movies(token, cityId, type).enqueue(callback);
    }

    public static void movieDetail(String token, String movieId, String latitude, String model,
                                   Callback<MovieListingResponse> callback) {
        api().movieDetail(token, movieId, latitude, model).enqueue(callback);
    }

    public static void movieReviewDetail(String token, String movieId, String page, String limit,
                                         Callback<MovieReviewResponse> callback) {
        api().movieReviewDetail(token, movieId, page, limit).enqueue(callback);
    }

    /**
     * edit may be null, in which case Retrofit sends no edit field.
     */
    public static void movieGiveReview(String token, String movieId, String rating, String note, Boolean edit,
                                       Callback<RegisterResponse> callback) {
        api().movieGiveReview(token, movieId, rating, note, edit).enqueue(callback);
    }

    /**
     * page and count are ints here, which Retrofit turns into query text.
     */
    public static void reviewList(String token, int page, int count, Callback<ReviewListingResponse> callback) {
        api().reviewList(token, page, count).enqueue(callback);
    }

    public static void tv(String token, Callback<TvListResponse> callback) {
        api().tv(token).enqueue(callback);
    }

    public static void tvLive(String token, Callback<TvLiveResponse> callback) {
        api().tvLive(token).enqueue(callback);
    }

    public static void tvDetail(String token, String code, Callback<TvDetailResponse> callback) {
        api().tvDetail(token, code).enqueue(callback);
    }

    public static void getNotification(String token, String type, Callback<NotificationResponse> callback) {
        api().getNotification(token, type).enqueue(callback);
    }

    /**
     * Both near-me calls pass latitude and longitude as strings the caller has already formatted.
     */
    public static void getNearme(String token, String lat, String lng, Callback<NearmeResponse> callback) {
        api().getNearme(token, lat, lng).enqueue(callback);
    }

    public static void getNearmeCity(String token, String lat, String lng, Callback<NearmeCityResponse> callback) {
        api().getNearmeCity(token, lat, lng).enqueue(callback);
    }

    public static void poke(String token, String targetId, String status, Callback<LogoutResponse> callback) {
        api().poke(token, targetId, status).enqueue(callback);
    }

    public static void savePoint(String token, String point, Callback<LogoutResponse> callback) {
        api().savePoint(token, point).enqueue(callback);
    }

    public static void checkClick(String token, Callback<LogoutResponse> callback) {
        api().checkClick(token).enqueue(callback);
    }

    public static void checkPoint(String token, String model, Callback<PointCheckResponse> callback) {
        api().checkPoint(token, model).enqueue(callback);
    }

    public static void getLeaderboard(String token, Callback<LeaderboardResponse> callback) {
        api().getLeaderboard(token).enqueue(callback);
    }

    /**
     * configApp and promoApp take no arguments beyond the callback.
     */
    public static void configApp(Callback<ConfigResponse> callback) {
        api().configApp().enqueue(callback);
    }

    public static void promoApp(Callback<PromoResponse> callback) {
        api().promoApp().enqueue(callback);
    }
}
