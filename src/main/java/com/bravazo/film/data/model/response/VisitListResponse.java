/*
 * Holds the JSON reply that Gson maps for getListVisit. It carries a code, a message and a list of
 * visited stores, each with its id, name, address, coordinates, sales figure and a nested visit
 * record.
 */
package com.bravazo.film.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VisitListResponse {

    public class Visit {
        @Expose
        @SerializedName("status")
        public String status;
        @Expose
        @SerializedName("out")
        public String out;
        @Expose
        @SerializedName("in")
        public String in;
    }

    /**
     * Stays null rather than empty when the reply has no data key, because the initializer value
     * is kept, so iterate only after a null check.
     */
    @Expose
    @SerializedName("data")
    public List<Data> data = null;
    @Expose
    @SerializedName("message")
    public String message;
    @Expose
    @SerializedName("code")
    public int code;

    public class Data {
        @Expose
        @SerializedName("visit")
        public Visit visit;
        @Expose
        @SerializedName("sales")
        public String sales;
        @Expose
        @SerializedName("created")
        public String created;
        @Expose
        @SerializedName("address")
        public String address;
        @Expose
        @SerializedName("model")
        public String model;
        @Expose
        @SerializedName("name")
        public String name;
        @Expose
        @SerializedName("id")
        public String id;
        /**
         * The lot and lat coordinates come as strings and must be parsed before they can be used
         * as numbers.
         */
        @Expose
        @SerializedName("lot")
        public String lot;
        @Expose
        @SerializedName("lat")
        public String lat;
    }
}
