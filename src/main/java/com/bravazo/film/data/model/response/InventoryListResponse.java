/*
 * Gson model of the inventory list reply: code and message plus a list of Data rows, each tying a
 * named item with a price and invoice text to a user id.
 */
package com.bravazo.film.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Inventory entries.
 */
public class InventoryListResponse {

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
        @SerializedName("userId")
        public String userId;
        @Expose
        @SerializedName("name")
        public String name;
        /**
         * Price is kept as a String, so no rounding happens on read; any arithmetic needs an
         * explicit parse first.
         */
        @Expose
        @SerializedName("price")
        public String price;
        @Expose
        @SerializedName("invoice")
        public String invoice;
        @Expose
        @SerializedName("created")
        public String created;
    }
}
