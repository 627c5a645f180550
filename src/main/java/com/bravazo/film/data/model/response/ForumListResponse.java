/*
 * Gson model of the thread list reply: code and message plus a list of Data rows, one per thread,
 * each with an id, title, description, status and creation time.
 */
package com.bravazo.film.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The forum threads.
 */
public class ForumListResponse {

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
        @SerializedName("title")
        public String title;
        @Expose
        @SerializedName("description")
        public String description;
        /**
         * status and created are kept as raw text; nothing here turns them into an enum or a date.
         */
        @Expose
        @SerializedName("status")
        public String status;
        @Expose
        @SerializedName("created")
        public String created;
    }
}
