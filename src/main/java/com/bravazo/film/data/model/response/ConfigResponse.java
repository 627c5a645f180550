/*
 * Gson model of the settings reply: code and message plus one Data object holding two switches and
 * a version text.
 */
package com.bravazo.film.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The app's settings from the server.
 */
public class ConfigResponse {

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
         * Both switches read false when their keys are missing, because Gson leaves absent
         * booleans at their default.
         */
        @Expose
        @SerializedName("image")
        public boolean image;
        @Expose
        @SerializedName("reward")
        public boolean reward;
        @Expose
        @SerializedName("version")
        public String version;
    }
}
