/*
 * Gson model of the points reply: Data holds the point total and four texts, an info and a
 * leaderboard text, each in an in and an en variant.
 */
package com.bravazo.film.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The user's points and the reward texts in both languages.
 */
public class PointCheckResponse {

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
         * Text, so parse it before comparing or adding points.
         */
        @Expose
        @SerializedName("point")
        public String point;
        @Expose
        @SerializedName("infoin")
        public String infoin;
        @Expose
        @SerializedName("infoen")
        public String infoen;
        @Expose
        @SerializedName("leaderboardin")
        public String leaderboardin;
        @Expose
        @SerializedName("leaderboarden")
        public String leaderboarden;
    }
}
