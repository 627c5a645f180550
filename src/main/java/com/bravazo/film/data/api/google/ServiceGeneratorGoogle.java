/*
 * Builds Retrofit clients against the Google Maps API host from one Retrofit instance made at
 * class load, so all services share its base URL and Gson converter.
 */
package com.bravazo.film.data.api.google;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services of the Google web APIs.
 */
public class ServiceGeneratorGoogle {

    private static final String BASE_URL = "https://maps.googleapis.com/";

    private static final Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build();

    public static <S> S createService(Class<S> serviceClass) {
        return retrofit.create(serviceClass);
    }
}
