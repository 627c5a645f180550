package com.bravazo.film.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to a register or a review; data is a short text.
 */
public class RegisterResponse {

    /**
     * A reply without a code key reads 0, the default of an int.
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
