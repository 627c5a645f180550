/*
 * Gson maps an attendance report reply onto these fields: a status code and a message, plus one
 * Data row for each day.
 */
package com.bravazo.film.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Attendance per day.
 */
public class ReportAttendanceResponse {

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
     * One day's row. Every value arrives as text and is kept unparsed, including the in and out
     * times and the duration.
     */
    public class Data {
        @Expose
        @SerializedName("tgl")
        public String tgl;
        @Expose
        @SerializedName("in")
        public String in;
        @Expose
        @SerializedName("out")
        public String out;
        @Expose
        @SerializedName("duration")
        public String duration;
    }
}
