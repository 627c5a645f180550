/*
 * Gson model of one thread's messages: the envelope's Data wraps a single list of Detail rows,
 * each tying a message text to its thread id, its poster and that poster's type.
 */
package com.bravazo.film.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A forum thread and its messages.
 */
public class ForumDetailResponse {

    @Expose
    @SerializedName("data")
    public Data data;
    @Expose
    @SerializedName("message")
    public String message;
    @Expose
    @SerializedName("code")
    public int code;

    public class Data {
        @Expose
        @SerializedName("detail")
        public List<Detail> detail;
    }

    public class Detail {
        @Expose
        @SerializedName("id")
        public String id;
        @Expose
        @SerializedName("forumId")
        public String forumId;
        @Expose
        @SerializedName("userId")
        public String userId;
        @Expose
        @SerializedName("userType")
        public String userType;
        @Expose
        @SerializedName("message")
        public String message;
        @Expose
        @SerializedName("created")
        public String created;
        /**
         * Typed Object, so Gson fills it with whatever JSON arrives: null, a String, a Double for
         * any number, or a map or list for nested values; check the runtime type before casting.
         */
        @Expose
        @SerializedName("modified")
        public Object modified;
    }
}
