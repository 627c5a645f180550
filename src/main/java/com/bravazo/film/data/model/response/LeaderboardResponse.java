/*
 * Gson model of the leaderboard reply: code and message plus a list of Data rows, each a user id
 * with a reward text.
 */
package com.bravazo.film.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The users ranked by their points.
 */
public class LeaderboardResponse {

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
        /**
         * Text, so sort numerically only after parsing: string order puts "10" before "9".
         */
        @Expose
        @SerializedName("reward")
        public String reward;
    }
}
