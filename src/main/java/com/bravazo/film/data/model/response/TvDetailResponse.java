/*
 * Gson reads one channel's schedule into Data: the channel name, a Show for now, a Show for next,
 * and the day's listing. All three use the same Show shape.
 */
package com.bravazo.film.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A channel's schedule for today, with what is on now and next.
 */
public class TvDetailResponse {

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
        @SerializedName("channel")
        public String channel;
        @Expose
        @SerializedName("now")
        public Show now;
        @Expose
        @SerializedName("next")
        public Show next;
        @Expose
        @SerializedName("listing")
        public List<Show> listing;
    }

    /**
     * A program name and its time, both as plain text. now or next is null when the reply leaves
     * that key out.
     */
    public class Show {
        @Expose
        @SerializedName("program")
        public String program;
        @Expose
        @SerializedName("time")
        public String time;
    }
}
