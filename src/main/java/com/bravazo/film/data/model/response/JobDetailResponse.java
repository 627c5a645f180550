/*
 * Gson model of one job's detail reply: Data pairs a Job record with an apply text about the
 * caller's application. Job repeats every field of JobListingResponse.Data and adds dateOpen,
 * dateClose and the long detail text.
 */
package com.bravazo.film.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One job opening and whether the caller applied.
 */
public class JobDetailResponse {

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
        @SerializedName("job")
        public Job job;
        /**
         * A String rather than a boolean, so its values are whatever the server sends; a missing
         * key leaves it null, which cannot be told apart from an explicit JSON null.
         */
        @Expose
        @SerializedName("apply")
        public String apply;
    }

    public class Job {
        @Expose
        @SerializedName("id")
        public String id;
        @Expose
        @SerializedName("positionName")
        public String positionName;
        @Expose
        @SerializedName("dateOpen")
        public String dateOpen;
        @Expose
        @SerializedName("dateClose")
        public String dateClose;
        @Expose
        @SerializedName("detail")
        public String detail;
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
         * Text, not a count; compare or sort only after parsing.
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
