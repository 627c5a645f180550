/*
 * Gson model of the distance check reply: the envelope holds code, message and one Data object,
 * which groups the computed distance, the caller's reported position and the office record. Only
 * fields marked @Expose are read when the Gson instance is built to require that annotation.
 */
package com.bravazo.film.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Distance from the caller to the office, with both positions.
 */
public class CheckDistanceResponse {

    @Expose
    @SerializedName("data")
    public Data data;
    @Expose
    @SerializedName("message")
    public String message;
    /**
     * Stays 0 when the JSON has no code key, since Gson leaves absent primitives at their Java
     * default.
     */
    @Expose
    @SerializedName("code")
    public int code;

    public class Data {
        @Expose
        @SerializedName("distance")
        public Distance distance;
        @Expose
        @SerializedName("location")
        public Location location;
        @Expose
        @SerializedName("office")
        public Office office;
    }

    public class Distance {
        /**
         * A double, so fractions survive the read; the number only has meaning together with unit.
         */
        @Expose
        @SerializedName("value")
        public double value;
        @Expose
        @SerializedName("unit")
        public String unit;
    }

    public class Location {
        @Expose
        @SerializedName("latitude")
        public double latitude;
        @Expose
        @SerializedName("longitude")
        public double longitude;
    }

    public class Office {
        @Expose
        @SerializedName("name")
        public String name;
        @Expose
        @SerializedName("address")
        public String address;
        @Expose
        @SerializedName("latitude")
        public double latitude;
        @Expose
        @SerializedName("longitude")
        public double longitude;
        /**
         * An int, so a fractional JSON number here makes Gson fail the whole parse rather than
         * round.
         */
        @Expose
        @SerializedName("minRange")
        public int minRange;
    }
}
