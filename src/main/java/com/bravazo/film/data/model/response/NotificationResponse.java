/*
 * Gson model of a notification list reply: code and message plus a list of Data rows, each naming
 * sender and receiver ids, a name, content and creation time.
 */
package com.bravazo.film.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The caller's pokes and invitations of one kind.
 */
public class NotificationResponse {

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
        /**
         * Both ids are text; a row can be matched to the caller by comparing them with the
         * caller's own id.
         */
        @Expose
        @SerializedName("sender_id")
        public String sender_id;
        @Expose
        @SerializedName("receiver_id")
        public String receiver_id;
        @Expose
        @SerializedName("name")
        public String name;
        @Expose
        @SerializedName("content")
        public String content;
        @Expose
        @SerializedName("created")
        public String created;
    }
}
