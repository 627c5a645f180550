/*
 * Declares Retrofit calls for a service generator to turn into HTTP requests: a form-encoded POST
 * for logout, a GET with five query parameters for a distance lookup, and a GET with no parameters
 * for promotions. Each method only builds a Call, and nothing is sent until the caller executes or
 * enqueues it.
 */
package com.bravazo.film.data.api.google;

import com.bravazo.film.data.model.response.GoogleDistanceResponse;
import com.bravazo.film.data.model.response.LogoutResponse;
import com.bravazo.film.data.model.response.PromoResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface EndpointGoogle {
    @FormUrlEncoded
    @POST("user/account/profile/logout")
    Call<LogoutResponse> logout(@Field("token") String token, @Field("device") String device);

    // get distance
    @GET("maps/api/distancematrix/json")
    Call<GoogleDistanceResponse> getDistance(
            @Query("origin") String origin,
            @Query("destination") String destination,
            @Query("mode") String mode,
            @Query("language") String language,
            @Query("sensor") String sensor
    );

    // Promo App
    @GET("feature/global/go/promo")
    Call<PromoResponse> promoApp();
}
