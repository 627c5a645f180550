package com.bravazo.film.data.api;

import com.bravazo.film.BuildConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the app's Retrofit services against BuildConfig.ENDPOINT, or against the server that the
 * system property film.endpoint names (the API stand-in on this machine).
 */
public class ServiceGenerator {

    public static String baseUrl() {
        // When the film.endpoint property is set it wins. BuildConfig.ENDPOINT is used only when
        // the property is unset.
        return System.getProperty("film.endpoint", BuildConfig.ENDPOINT);
    }

    public static <S> S createService(Class<S> serviceClass) {
        // Each service gets its own client: 30 s to connect and 120 s per read.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .build();
        // Retrofit rejects a base URL without a trailing slash, so the property's value must end
        // in "/".
        return new Retrofit.Builder()
                .baseUrl(baseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(serviceClass);
    }
}
