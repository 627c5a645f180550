/*
 * Gson model of a movie detail reply: Data holds the movie's descriptive texts and a list of
 * Theater rows, each a theater with its address, hours, image and coordinates.
 */
package com.bravazo.film.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One movie's details and the theaters showing it today.
 */
public class MovieListingResponse {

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
        @SerializedName("title")
        public String title;
        @Expose
        @SerializedName("genre")
        public String genre;
        @Expose
        @SerializedName("producer")
        public String producer;
        @Expose
        @SerializedName("production")
        public String production;
        @Expose
        @SerializedName("cast")
        public String cast;
        @Expose
        @SerializedName("synopsis")
        public String synopsis;
        @Expose
        @SerializedName("thumb")
        public String thumb;
        /**
         * A single String here, whereas NowPlayingListingResponse maps its youtube key to a list
         * of Youtube objects; a JSON array in this key makes Gson fail the parse.
         */
        @Expose
        @SerializedName("youtube")
        public String youtube;
        /**
         * Null when the key is missing and empty for a JSON [], so check both before iterating.
         */
        @Expose
        @SerializedName("theaters")
        public List<Theater> theaters;
    }

    public class Theater {
        @Expose
        @SerializedName("id")
        public String id;
        /**
         * A separate key from the row's own id; both are kept and neither is derived from the
         * other here.
         */
        @Expose
        @SerializedName("theater_id")
        public String theater_id;
        @Expose
        @SerializedName("title")
        public String title;
        @Expose
        @SerializedName("movie_id")
        public String movie_id;
        @Expose
        @SerializedName("address")
        public String address;
        @Expose
        @SerializedName("hours")
        public String hours;
        @Expose
        @SerializedName("thumb")
        public String thumb;
        /**
         * Coordinates are text and need parsing before use on a map or in distance maths.
         */
        @Expose
        @SerializedName("latitude")
        public String latitude;
        @Expose
        @SerializedName("longitude")
        public String longitude;
    }
}
