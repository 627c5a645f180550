/*
 * Holds the JSON reply that Gson maps for the visitStore and visitStatus calls. It carries a
 * top-level code and message, plus a data object with a boolean status, a check-in and check-out
 * result, and the time worked.
 */
package com.bravazo.film.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VisitCheckResponse {

    /**
     * Hour and minutes arrive as strings, so callers must parse them before doing arithmetic. A
     * missing key leaves the field null.
     */
    public class Work {
        @Expose
        @SerializedName("hour")
        public String hour;

        @Expose
        @SerializedName("minutes")
        public String minutes;
    }

    @Expose
    @SerializedName("data")
    public Data data;
    @Expose
    @SerializedName("message")
    public String message;
    @Expose
    @SerializedName("code")
    public int code;

    public class Result {
        @Expose
        @SerializedName("date_checkin")
        public String dateCheckin;
        @Expose
        @SerializedName("date_checkout")
        public String dateCheckout;
        @Expose
        @SerializedName("loc_in")
        public String locIn;
    }

    public class Data {
        @Expose
        @SerializedName("status")
        public boolean status;
        @Expose
        @SerializedName("result")
        public Result result;
        @Expose
        @SerializedName("work")
        public Work work;
    }
}
