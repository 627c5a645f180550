/*
 * Declares the app's HTTP API as a Retrofit interface, which ServiceGenerator turns into a working
 * client and Service calls. Each method returns an unstarted Call whose body Gson parses into the
 * named response type, and each path is relative, so it resolves against the base URL the client
 * was built with. Writes send their arguments as form fields of a POST, and most reads as query
 * parameters of a GET. Most calls carry the session token; login, register, configApp and promoApp
 * send none.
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

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The app's API. Writes are form-encoded POSTs, reads are GETs with the token as a query.
 */
public interface Endpoint {

    /**
     * Besides email and password, login posts name, device_id, type and username; Retrofit leaves
     * out any form field whose value is null, so a null argument sends no field at all.
     */
    @FormUrlEncoded
    @POST("user/account/login")
    Call<LoginResponse> login(@Field("email") String email, @Field("password") String password,
                              @Field("name") String name, @Field("device_id") String deviceId,
                              @Field("type") String type, @Field("username") String username);

    /**
     * Posts the same form fields as login except type.
     */
    @FormUrlEncoded
    @POST("user/account/register")
    Call<RegisterResponse> register(@Field("email") String email, @Field("password") String password,
                                    @Field("name") String name, @Field("device_id") String deviceId,
                                    @Field("username") String username);

    /**
     * The device field is filled by Service.logOut from GeneralConstant.DEVICE rather than by
     * screens.
     */
    @FormUrlEncoded
    @POST("user/account/profile/logout")
    Call<LogoutResponse> logout(@Field("token") String token, @Field("device") String device);

    /**
     * LogoutResponse is the reply type here and also for userLog, poke, savePoint and checkClick,
     * so those calls parse the same body shape.
     */
    @FormUrlEncoded
    @POST("user/account/profile/update")
    Call<LogoutResponse> updateProfile(@Field("token") String token, @Field("channel") String channel,
                                       @Field("email") String email, @Field("fullname") String fullname,
                                       @Field("phone") String phone, @Field("picture") String picture);

    @FormUrlEncoded
    @POST("user/account/log")
    Call<LogoutResponse> userLog(@Field("token") String token, @Field("type") String type, @Field("value") String value);

    @GET("feature/movie/city")
    Call<CityListResponse> city(@Query("token") String token, @Query("code") String cityCode);

    @GET("feature/movie/theater")
    Call<TheaterListingResponse> theater(@Query("token") String token, @Query("city") String cityId);

    @GET("feature/movie/theater/detail")
    Call<TheaterDetailResponse> theaterDetail(@Query("token") String token, @Query("id") String theaterId);

    /**
     * One path serves both movie lists: Service.nowPlaying and Service.comingsoon both land here,
     * and only the type query differs between them.
     */
    @GET("feature/movie/playing")
    Call<NowPlayingListingResponse> movies(@Query("token") String token, @Query("city") String cityId,
                                           @Query("type") String type);

    @GET("feature/movie/detail")
    Call<MovieListingResponse> movieDetail(@Query("token") String token, @Query("id") String movieId,
                                           @Query("latitude") String latitude, @Query("model") String model);

    /**
     * Page and limit are strings here and go into the query as given, while reviewList below takes
     * an int page and count, which Retrofit writes as decimal text.
     */
    @GET("feature/movie/review")
    Call<MovieReviewResponse> movieReviewDetail(@Query("token") String token, @Query("id") String movieId,
                                                @Query("page") String page, @Query("limit") String limit);

    /**
     * edit is a boxed Boolean sent as the text true or false; a null leaves the field out.
     */
    @FormUrlEncoded
    @POST("feature/movie/review")
    Call<RegisterResponse> movieGiveReview(@Field("token") String token, @Field("id") String movieId,
                                           @Field("rating") String rating, @Field("note") String note,
                                           @Field("edit") Boolean edit);

    @GET("feature/movie/review/list")
    Call<ReviewListingResponse> reviewList(@Query("token") String token, @Query("page") int page,
                                           @Query("count") int count);

    /**
     * The three TV calls each send the token as a query, and tvDetail adds a code.
     */
    @GET("feature/tv/channel")
    Call<TvListResponse> tv(@Query("token") String token);

    @GET("feature/tv/live")
    Call<TvLiveResponse> tvLive(@Query("token") String token);

    @GET("feature/tv/detail")
    Call<TvDetailResponse> tvDetail(@Query("token") String token, @Query("code") String code);

    @GET("user/social/notification")
    Call<NotificationResponse> getNotification(@Query("token") String token, @Query("type") String type);

    /**
     * The near-me lookups post lat and lng as form fields of a POST, unlike the other reads, which
     * are GETs with query parameters.
     */
    @FormUrlEncoded
    @POST("user/social/nearme")
    Call<NearmeResponse> getNearme(@Field("token") String token, @Field("lat") String lat, @Field("lng") String lng);

    @FormUrlEncoded
    @POST("user/social/nearme/city")
    Call<NearmeCityResponse> getNearmeCity(@Field("token") String token, @Field("lat") String lat,
                                           @Field("lng") String lng);

    @FormUrlEncoded
    @POST("user/social/poke")
    Call<LogoutResponse> poke(@Field("token") String token, @Field("target") String targetId,
                              @Field("status") String status);

    /**
     * savePoint posts the point amount as a string; checkClick posts the token alone.
     */
    @FormUrlEncoded
    @POST("feature/reward/point")
    Call<LogoutResponse> savePoint(@Field("token") String token, @Field("point") String point);

    @FormUrlEncoded
    @POST("feature/reward/click")
    Call<LogoutResponse> checkClick(@Field("token") String token);

    /**
     * checkPoint is a GET, unlike the other two reward writes, and sends a model query beside the
     * token.
     */
    @GET("feature/reward/check")
    Call<PointCheckResponse> checkPoint(@Query("token") String token, @Query("model") String model);

    @GET("feature/reward/leaderboard")
    Call<LeaderboardResponse> getLeaderboard(@Query("token") String token);

    /**
     * configApp and promoApp take no parameters at all, not even a token.
     */
    @GET("feature/global/go/config")
    Call<ConfigResponse> configApp();

    @GET("feature/global/go/promo")
    Call<PromoResponse> promoApp();
}
