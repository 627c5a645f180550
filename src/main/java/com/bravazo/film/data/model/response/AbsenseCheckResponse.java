/*
 * Maps a check-in status reply with Gson. The top level carries code, message and data; data nests
 * a result with the check-in and check-out dates and a work block with hour and minutes, all as
 * strings.
 */
package com.bravazo.film.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Check-in status: the dates of the last check in and out, and the hours worked.
 */
public class AbsenseCheckResponse {

    @Expose
    @SerializedName("data")
    public Data data;
    @Expose
    @SerializedName("message")
    public String message;
    /**
     * code is a primitive int, so a reply without it leaves 0.
     */
    @Expose
    @SerializedName("code")
    public int code;

    public class Data {
        @Expose
        @SerializedName("result")
        public Result result;
        @Expose
        @SerializedName("work")
        public Work work;
    }

    public class Result {
        @Expose
        @SerializedName("dateCheckin")
        public String dateCheckin;
        @Expose
        @SerializedName("dateCheckout")
        public String dateCheckout;
    }

    public class Work {
        @Expose
        @SerializedName("hour")
        public String hour;
        @Expose
        @SerializedName("minutes")
        public String minutes;
    }
}
