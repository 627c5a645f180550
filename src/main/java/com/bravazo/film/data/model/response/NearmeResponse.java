/*
 * Gson model of the nearby users reply: code and message plus a list of Data rows, each with the
 * user's id, name, photo, coordinates and distance.
 */
package com.bravazo.film.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The other users near the caller, with their distance in km.
 */
public class NearmeResponse {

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
        @SerializedName("name")
        public String name;
        /**
         * Named lat and lng here, unlike latitude and longitude in the other location models, so
         * mapping code must use these names.
         */
        @Expose
        @SerializedName("lat")
        public String lat;
        @Expose
        @SerializedName("lng")
        public String lng;
        @Expose
        @SerializedName("photo")
        public String photo;
        /**
         * Distance is text; parse it before sorting or comparing.
         */
        @Expose
        @SerializedName("distance")
        public String distance;
    }
}
