/*
 * Gson model of a movie list reply: code and message plus a list of Data rows, one per movie, with
 * descriptive texts, a video text and a list of Youtube entries.
 */
package com.bravazo.film.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A city's movies, now playing or coming soon.
 */
public class NowPlayingListingResponse {

    @Expose
    @SerializedName("data")
    public List<Data> data;
    @Expose
    @SerializedName("message")
    public String message;
    @Expose
    @SerializedName("code")
    public int code;

    public class Data {
        @Expose
        @SerializedName("movie_id")
        public String movie_id;
        @Expose
        @SerializedName("title")
        public String title;
        @Expose
        @SerializedName("thumb")
        public String thumb;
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
        @SerializedName("writer")
        public String writer;
        @Expose
        @SerializedName("cast")
        public String cast;
        @Expose
        @SerializedName("synopsis")
        public String synopsis;
        /**
         * A single text, kept apart from the youtube list below.
         */
        @Expose
        @SerializedName("video")
        public String video;
        /**
         * A list of objects here, unlike the single youtube String in MovieListingResponse.Data; a
         * plain string in this key makes Gson fail the parse.
         */
        @Expose
        @SerializedName("youtube")
        public List<Youtube> youtube;
        /**
         * duration and rate are text; parse them before any numeric use.
         */
        @Expose
        @SerializedName("duration")
        public String duration;
        @Expose
        @SerializedName("rate")
        public String rate;
    }

    /**
     * Wraps one youtube_id so each list entry maps to a JSON object with that key.
     */
    public class Youtube {
        @Expose
        @SerializedName("youtube_id")
        public String youtube_id;
    }
}
