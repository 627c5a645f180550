/*
 * Gson model of the full profile reply: Data groups a Basic record, a Profile record and four
 * lists (contact, document, education, experience). This Profile is a different inner class from
 * LoginResponse.Profile with the same simple name, so code that uses both must qualify them. Every
 * value is kept as text except code.
 */
package com.bravazo.film.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A user's whole profile.
 */
public class ProfileResponse {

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
        @SerializedName("basic")
        public Basic basic;
        @Expose
        @SerializedName("profile")
        public Profile profile;
        /**
         * Each list stays null when its key is missing and becomes empty for a JSON [], so check
         * both before iterating.
         */
        @Expose
        @SerializedName("contact")
        public List<Contact> contact;
        /**
         * Document rows carry their own id, title, file path, asset file, MIME type, size and
         * notes.
         */
        @Expose
        @SerializedName("document")
        public List<Document> document;
        /**
         * Education and experience rows each carry an id, unlike contact rows.
         */
        @Expose
        @SerializedName("education")
        public List<Education> education;
        @Expose
        @SerializedName("experience")
        public List<Experience> experience;
    }

    /**
     * Identity fields of the user, including the email and photo location.
     */
    public class Basic {
        @Expose
        @SerializedName("id")
        public String id;
        @Expose
        @SerializedName("firstname")
        public String firstname;
        @Expose
        @SerializedName("lastname")
        public String lastname;
        @Expose
        @SerializedName("email")
        public String email;
        @Expose
        @SerializedName("gender")
        public String gender;
        /**
         * The photo location as sent; nothing here checks or resolves it.
         */
        @Expose
        @SerializedName("photoUrl")
        public String photoUrl;
    }

    /**
     * Personal details; birthDate stays a raw string with no date parsing.
     */
    public class Profile {
        @Expose
        @SerializedName("birthDate")
        public String birthDate;
        @Expose
        @SerializedName("birthPlace")
        public String birthPlace;
        @Expose
        @SerializedName("address")
        public String address;
        @Expose
        @SerializedName("religion")
        public String religion;
        @Expose
        @SerializedName("zip")
        public String zip;
        /**
         * height and weight are text, so any numeric use needs parsing first.
         */
        @Expose
        @SerializedName("height")
        public String height;
        @Expose
        @SerializedName("weight")
        public String weight;
    }

    /**
     * A typed key-value pair: types names the kind of contact and value holds it.
     */
    public class Contact {
        @Expose
        @SerializedName("types")
        public String types;
        @Expose
        @SerializedName("value")
        public String value;
    }

    public class Document {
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
        /**
         * Size is text; parse it before any maths.
         */
        @Expose
        @SerializedName("size")
        public String size;
        @Expose
        @SerializedName("notes")
        public String notes;
    }

    /**
     * yearFrom and yearTo are text; compare them only after parsing.
     */
    public class Education {
        @Expose
        @SerializedName("id")
        public String id;
        @Expose
        @SerializedName("instituteName")
        public String instituteName;
        @Expose
        @SerializedName("degree")
        public String degree;
        @Expose
        @SerializedName("fieldStudy")
        public String fieldStudy;
        @Expose
        @SerializedName("grade")
        public String grade;
        @Expose
        @SerializedName("yearFrom")
        public String yearFrom;
        @Expose
        @SerializedName("yearTo")
        public String yearTo;
        @Expose
        @SerializedName("description")
        public String description;
    }

    /**
     * Start and end are split into month and year fields, all text, so building a date needs all
     * four parsed together.
     */
    public class Experience {
        @Expose
        @SerializedName("id")
        public String id;
        @Expose
        @SerializedName("title")
        public String title;
        @Expose
        @SerializedName("company")
        public String company;
        @Expose
        @SerializedName("location")
        public String location;
        @Expose
        @SerializedName("fromMonth")
        public String fromMonth;
        @Expose
        @SerializedName("fromYear")
        public String fromYear;
        @Expose
        @SerializedName("toMonth")
        public String toMonth;
        @Expose
        @SerializedName("toYear")
        public String toYear;
        /**
         * Kept as text, not a boolean; its values are whatever the server sends.
         */
        @Expose
        @SerializedName("currentlyWork")
        public String currentlyWork;
        @Expose
        @SerializedName("description")
        public String description;
    }
}
