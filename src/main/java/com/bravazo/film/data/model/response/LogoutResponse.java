package com.bravazo.film.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply whose data is a short text (a logout, a profile update, saved points).
 */
public class LogoutResponse {

    /**
     * A plain string here; an object under this key fails to parse.
     */
    @Expose
    @SerializedName("data")
    public String data;
    @Expose
    @SerializedName("message")
    public String message;
    @Expose
    @SerializedName("code")
    public int code;
}
