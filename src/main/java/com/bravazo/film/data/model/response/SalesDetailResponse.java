/*
 * Gson maps the sale detail reply to a list of Data rows, one for each stock movement, with the
 * code and message beside it.
 */
package com.bravazo.film.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Stock movements of a sale.
 */
public class SalesDetailResponse {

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
     * The four stock figures arrive as strings and are kept as sent. A caller doing arithmetic
     * must parse each one and handle text that is not a number.
     */
    public class Data {
        @Expose
        @SerializedName("id")
        public String id;
        @Expose
        @SerializedName("name")
        public String name;
        @Expose
        @SerializedName("stockFirst")
        public String stockFirst;
        @Expose
        @SerializedName("stockComes")
        public String stockComes;
        @Expose
        @SerializedName("stockSales")
        public String stockSales;
        @Expose
        @SerializedName("stockLast")
        public String stockLast;
        @Expose
        @SerializedName("created")
        public String created;
    }
}
