/*
 * Gson model of the city list reply: code and message plus a list of Data entries, one per city,
 * each with its id, code, name and centre coordinates.
 */
package com.bravazo.film.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The cities the guide covers, with their centre.
 */
public class CityListResponse {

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
        @SerializedName("cityId")
        public String cityId;
        @Expose
        @SerializedName("cityCode")
        public String cityCode;
        @Expose
        @SerializedName("cityName")
        public String cityName;
        /**
         * Coordinates are kept as text, and Gson's String adapter also accepts a bare JSON number
         * here, so callers must parse them before any distance maths.
         */
        @Expose
        @SerializedName("latitude")
        public String latitude;
        @Expose
        @SerializedName("longitude")
        public String longitude;
    }
}
