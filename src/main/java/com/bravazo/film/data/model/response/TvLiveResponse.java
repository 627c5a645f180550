/*
 * Gson maps the live reply to one Data row for each channel. The current and next programs are
 * flattened into separate name and time fields, instead of the nested Show objects that
 * TvDetailResponse uses.
 */
package com.bravazo.film.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * What each channel shows now and next.
 */
public class TvLiveResponse {

    @Expose
    @SerializedName("data")
    public List<Data> data;
    @Expose
    @SerializedName("message")
    public String message;
    @Expose
    @SerializedName("code")
    public int code;

    /**
     * The now_ and next_ fields keep the server's snake_case keys as their names. playing is a
     * string like the others, so any status it carries must be read as text.
     */
    public class Data {
        @Expose
        @SerializedName("channel")
        public String channel;
        @Expose
        @SerializedName("name")
        public String name;
        @Expose
        @SerializedName("playing")
        public String playing;
        @Expose
        @SerializedName("now_prog")
        public String now_prog;
        @Expose
        @SerializedName("now_time")
        public String now_time;
        @Expose
        @SerializedName("next_prog")
        public String next_prog;
        @Expose
        @SerializedName("next_time")
        public String next_time;
    }
}
