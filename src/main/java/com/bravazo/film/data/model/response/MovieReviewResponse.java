/*
 * Gson model of a reviews reply: Data carries the aggregate rating and total as text and a list of
 * Details rows, one per review with its author's id, name and image.
 */
package com.bravazo.film.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of a movie's reviews, with its average rating and number of reviewers.
 */
public class MovieReviewResponse {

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
        /**
         * A String, so an average such as 4.5 must be read with Double.parseDouble, not
         * Integer.parseInt.
         */
        @Expose
        @SerializedName("rating")
        public String rating;
        @Expose
        @SerializedName("total")
        public String total;
        @Expose
        @SerializedName("detail")
        public List<Details> detail;
    }

    public class Details {
        @Expose
        @SerializedName("userId")
        public String userId;
        @Expose
        @SerializedName("review")
        public String review;
        /**
         * Each review's own rating, also text, kept apart from the aggregate above.
         */
        @Expose
        @SerializedName("rating")
        public String rating;
        @Expose
        @SerializedName("created")
        public String created;
        @Expose
        @SerializedName("userName")
        public String userName;
        @Expose
        @SerializedName("userImage")
        public String userImage;
    }
}
