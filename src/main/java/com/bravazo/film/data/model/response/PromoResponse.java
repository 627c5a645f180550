/*
 * Gson model of the promotion list reply: code and message plus a list of Data rows, each with an
 * id, image location, name, category and view_image text.
 */
package com.bravazo.film.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Apps and offers shown on the dashboard.
 */
public class PromoResponse {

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
        @SerializedName("img_url")
        public String img_url;
        @Expose
        @SerializedName("name")
        public String name;
        @Expose
        @SerializedName("category")
        public String category;
        /**
         * Text, not a boolean; read it as the server sends it.
         */
        @Expose
        @SerializedName("view_image")
        public String view_image;
    }
}
