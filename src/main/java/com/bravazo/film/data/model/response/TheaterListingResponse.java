/*
 * Gson maps a city's theater list to Data rows. Each row carries contact details, a thumbnail and
 * coordinates, all as strings.
 */
package com.bravazo.film.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A city's theaters. The server names the latitude field lotitude.
 */
public class TheaterListingResponse {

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
     * Both coordinates are strings and must be parsed to Double before they go to
     * CommonUtils.distance.
     */
    public class Data {
        @Expose
        @SerializedName("id")
        public String id;
        @Expose
        @SerializedName("cityID")
        public String cityID;
        @Expose
        @SerializedName("name")
        public String name;
        @Expose
        @SerializedName("address")
        public String address;
        @Expose
        @SerializedName("thumb")
        public String thumb;
        @Expose
        @SerializedName("phone")
        public String phone;
        /**
         * The serialized name must stay lotitude, exactly as the server spells it. With a
         * corrected name Gson would find no match and leave this field null.
         */
        @Expose
        @SerializedName("lotitude")
        public String lotitude;
        @Expose
        @SerializedName("longitude")
        public String longitude;
    }
}
