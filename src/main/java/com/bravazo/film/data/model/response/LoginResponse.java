/*
 * Gson model of a login reply: Data carries the session token and a Profile with two prefixed
 * groups (fb_ and gl_) of id, name and photo, plus a first name and image.
 */
package com.bravazo.film.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A login: the session token and the user's profile.
 */
public class LoginResponse {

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
        /**
         * Check data for null before reading the token: a reply without a data key leaves data
         * null.
         */
        @Expose
        @SerializedName("token")
        public String token;
        @Expose
        @SerializedName("profile")
        public Profile profile;
    }

    public class Profile {
        @Expose
        @SerializedName("id")
        public String id;
        /**
         * Each prefixed group holds an id, name and photo; any key absent from the JSON stays
         * null.
         */
        @Expose
        @SerializedName("fb_id")
        public String fb_id;
        @Expose
        @SerializedName("fb_name")
        public String fb_name;
        @Expose
        @SerializedName("fb_photo")
        public String fb_photo;
        @Expose
        @SerializedName("gl_id")
        public String gl_id;
        @Expose
        @SerializedName("gl_name")
        public String gl_name;
        @Expose
        @SerializedName("gl_photo")
        public String gl_photo;
        @Expose
        @SerializedName("firstname")
        public String firstname;
        @Expose
        @SerializedName("image")
        public String image;
    }
}
