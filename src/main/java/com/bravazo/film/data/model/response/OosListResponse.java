/*
 * Gson model of the out-of-stock list reply: code and message plus a list of Data rows, each
 * naming a store, product, last and oos value and creation time.
 */
package com.bravazo.film.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Out-of-stock reports.
 */
public class OosListResponse {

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
        @SerializedName("store")
        public String store;
        @Expose
        @SerializedName("product")
        public String product;
        /**
         * last and oos are plain text; nothing here converts them to numbers or dates.
         */
        @Expose
        @SerializedName("last")
        public String last;
        @Expose
        @SerializedName("oos")
        public String oos;
        @Expose
        @SerializedName("created")
        public String created;
    }
}
