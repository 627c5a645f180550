/*
 * Gson model of the job list reply: code and message plus a list of Data rows carrying the summary
 * fields of each opening.
 */
package com.bravazo.film.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Open jobs.
 */
public class JobListingResponse {

    /**
     * Null when the reply has no data key; an empty JSON array gives an empty list instead, so
     * check for both.
     */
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
        @SerializedName("id")
        public String id;
        @Expose
        @SerializedName("positionName")
        public String positionName;
        @Expose
        @SerializedName("title")
        public String title;
        @Expose
        @SerializedName("areaName")
        public String areaName;
        @Expose
        @SerializedName("minExperience")
        public String minExperience;
        /**
         * dayLeft, created and status are all plain text here; no date or number conversion is
         * done on read.
         */
        @Expose
        @SerializedName("dayLeft")
        public String dayLeft;
        @Expose
        @SerializedName("created")
        public String created;
        @Expose
        @SerializedName("status")
        public String status;
    }
}
