/*
 * Gson model of the product catalogue reply: code and message plus a list of Data rows, each with
 * an id, item code, name, price and conversion text.
 */
package com.bravazo.film.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Products that inventory entries name.
 */
public class InventoryProductResponse {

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
        @SerializedName("itemCode")
        public String itemCode;
        @Expose
        @SerializedName("name")
        public String name;
        @Expose
        @SerializedName("price")
        public String price;
        /**
         * Kept as text like the price; any numeric use needs parsing first.
         */
        @Expose
        @SerializedName("conversion")
        public String conversion;
    }
}
