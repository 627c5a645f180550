/*
 * Gson turns the review listing reply into a list of movies. Each movie nests one Rating object
 * and a list of Review entries, so a screen reads data first, then rating or review, to fill a
 * row.
 */
package com.bravazo.film.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Movies with their average rating, number of reviewers and latest reviews.
 */
public class ReviewListingResponse {

    /**
     * Declared as ArrayList, so Gson builds an ArrayList, and callers can use its methods without
     * copying the list.
     */
    @Expose
    @SerializedName("data")
    public ArrayList<Data> data;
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
        @SerializedName("title")
        public String title;
        @Expose
        @SerializedName("thumb")
        public String thumb;
        @Expose
        @SerializedName("rating")
        public Rating rating;
        @Expose
        @SerializedName("review")
        public List<Review> review;
    }

    /**
     * rating and user_count are both strings here, so an average or a count must be parsed before
     * any arithmetic.
     */
    public class Rating {
        @Expose
        @SerializedName("rating")
        public String rating;
        @Expose
        @SerializedName("user_count")
        public String user_count;
    }

    /**
     * created is raw text. TimeAgoLampau turns a "yyyy-MM-dd HH:mm:ss" value into a relative time
     * and returns any other text unchanged.
     */
    public class Review {
        @Expose
        @SerializedName("name")
        public String name;
        @Expose
        @SerializedName("review")
        public String review;
        @Expose
        @SerializedName("created")
        public String created;
    }
}
