/*
 * Builds Retrofit service proxies over one shared Retrofit instance that parses bodies with Gson.
 * The first createService call attaches the logging interceptor to an OkHttp client with a
 * 30-second connect timeout and a 120-second read timeout. It then rebuilds Retrofit with that
 * client, and later calls reuse it.
 */
package com.bravazo.film.data.remote;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MeissServiceGenerator {

    private static final String BASE_URL = "https://203.0.113.10/api/v3/";

    private static Retrofit.Builder builder
            = new Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create());

    private static Retrofit retrofit = builder.build();

    private static HttpLoggingInterceptor logging = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE);
    private static OkHttpClient.Builder httpClient = new OkHttpClient
            .Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS);

    public static <S> S createService(Class<S> serviceClass) {
        // The contains check makes the client rebuild happen only once. Without it, each call
        // would add another copy of the interceptor.
        if (!httpClient.interceptors().contains(logging)) {
            httpClient.addInterceptor(logging);
            builder.client(httpClient.build());
            retrofit = builder.build();
        }
        return retrofit.create(serviceClass);
    }
}
