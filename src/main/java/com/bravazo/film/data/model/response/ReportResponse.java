/*
 * Gson reads the score reply into a single Data object rather than a list. Its Score holds the
 * period's two figures as floats, and days is a plain int.
 */
package com.bravazo.film.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Attendance score over a period.
 */
public class ReportResponse {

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
        @SerializedName("days")
        public int days;
        @Expose
        @SerializedName("scale")
        public String scale;
        @Expose
        @SerializedName("score")
        public Score score;
    }

    /**
     * The key is spelled absense, and the serialized name must keep that spelling. Under any other
     * name Gson finds no match, and the float stays at its default of 0.
     */
    public class Score {
        @Expose
        @SerializedName("present")
        public float present;
        @Expose
        @SerializedName("absense")
        public float absense;
    }
}
