package com.bravazo.film.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply that carries only its code and message.
 */
public class NearmeCityResponse {

    @Expose
    @SerializedName("message")
    public String message;
    /**
     * A reply without a code leaves this at 0, as int cannot hold null.
     */
    @Expose
    @SerializedName("code")
    public int code;
}
