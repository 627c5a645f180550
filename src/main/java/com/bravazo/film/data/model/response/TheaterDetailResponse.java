/*
 * Gson reads one theater's detail reply into a single Data object, which pairs a Theater with its
 * list of Movies entries. A screen takes the address and coordinates from Theater, and shows each
 * Movies entry with its thumb, hours and price. Every value inside is a string, including the
 * coordinates and the price.
 */
package com.bravazo.film.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A theater and the movies it shows today, with times and prices.
 */
public class TheaterDetailResponse {

    @Expose
    @SerializedName("data")
    public Data data;
    @Expose
    @SerializedName("message")
    public String message;
    @Expose
    @SerializedName("code")
    public int code;

    public class Data {
        @Expose
        @SerializedName("theater")
        public Theater theater;
        @Expose
        @SerializedName("movies")
        public List<Movies> movies;
    }

    /**
     * latitude and longitude are strings, but CommonUtils.distance takes Double values, so they
     * must be parsed first. A blank or non-numeric value makes Double.parseDouble throw.
     */
    public class Theater {
        @Expose
        @SerializedName("id")
        public String id;
        @Expose
        @SerializedName("name")
        public String name;
        @Expose
        @SerializedName("address")
        public String address;
        @Expose
        @SerializedName("latitude")
        public String latitude;
        @Expose
        @SerializedName("longitude")
        public String longitude;
    }

    /**
     * One movie shown at the theater. hours holds all of its times in a single string, and price
     * is text as sent, so formatting or comparing prices needs parsing first.
     */
    public class Movies {
        @Expose
        @SerializedName("movieId")
        public String movieId;
        @Expose
        @SerializedName("movie")
        public String movie;
        @Expose
        @SerializedName("hours")
        public String hours;
        @Expose
        @SerializedName("thumb")
        public String thumb;
        @Expose
        @SerializedName("producer")
        public String producer;
        @Expose
        @SerializedName("production")
        public String production;
        @Expose
        @SerializedName("genre")
        public String genre;
        @Expose
        @SerializedName("cast")
        public String cast;
        @Expose
        @SerializedName("synopsis")
        public String synopsis;
        @Expose
        @SerializedName("price")
        public String price;
    }
}
