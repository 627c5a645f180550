/*
 * Gson maps the channel list reply to Data rows, one for each channel. Each row has a name, a
 * description, a stream address, a source and an image address.
 */
package com.bravazo.film.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The TV channels, with their stream and where it comes from.
 */
public class TvListResponse {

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
     * All five fields are strings as sent. A key that is absent from the reply leaves its field
     * null, so each field must be checked before use.
     */
    public class Data {
        @Expose
        @SerializedName("cname")
        public String cname;
        @Expose
        @SerializedName("desc")
        public String desc;
        @Expose
        @SerializedName("stream")
        public String stream;
        @Expose
        @SerializedName("source")
        public String source;
        @Expose
        @SerializedName("img")
        public String img;
    }
}
