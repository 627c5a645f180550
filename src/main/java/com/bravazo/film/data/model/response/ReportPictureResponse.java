/*
 * Gson fills this from the report pictures reply: a code, a message and a list of Data entries,
 * each describing one stored file.
 */
package com.bravazo.film.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Pictures attached to reports.
 */
public class ReportPictureResponse {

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
     * One picture. Its id and size are declared as strings, so any caller that needs a number must
     * parse them. pathFile and assetFile are kept apart, exactly as the server sends them.
     */
    public class Data {
        @Expose
        @SerializedName("id")
        public String id;
        @Expose
        @SerializedName("title")
        public String title;
        @Expose
        @SerializedName("pathFile")
        public String pathFile;
        @Expose
        @SerializedName("assetFile")
        public String assetFile;
        @Expose
        @SerializedName("mimeType")
        public String mimeType;
        @Expose
        @SerializedName("size")
        public String size;
        @Expose
        @SerializedName("notes")
        public String notes;
    }
}
