/*
 * Turns the movies listed in a TheaterDetailResponse into Parcelable rows, one per movie in
 * data.data.movies. parse renames movie to title and price to ticket while copying the rest
 * directly, and the Parcel constructor and writeToParcel move the ten strings in declaration
 * order.
 */
package com.bravazo.film.data.model.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.bravazo.film.data.model.response.TheaterDetailResponse;

import java.util.ArrayList;
import java.util.List;

public class TheaterDetailItem implements Parcelable {
    public String movieId;
    public String title;
    public String hours;
    public String thumb;
    public String producer;
    public String production;
    public String genre;
    public String cast;
    public String synopsis;
    public String ticket;

    public TheaterDetailItem(){}

    /**
     * Must read exactly as many strings, in exactly the order, as writeToParcel writes; a mismatch
     * shifts later values into the wrong fields.
     */
    protected TheaterDetailItem(Parcel in) {
        movieId = in.readString();
        title = in.readString();
        hours = in.readString();
        thumb = in.readString();
        producer = in.readString();
        production = in.readString();
        genre = in.readString();
        cast = in.readString();
        synopsis = in.readString();
        ticket = in.readString();
    }

    /**
     * Android uses this to recreate items from a Parcel; newArray allocates an array whose slots
     * stay null.
     */
    public static final Creator<TheaterDetailItem> CREATOR = new Creator<TheaterDetailItem>() {
        @Override
        public TheaterDetailItem createFromParcel(Parcel in) {
            return new TheaterDetailItem(in);
        }

        @Override
        public TheaterDetailItem[] newArray(int size) {
            return new TheaterDetailItem[size];
        }
    };

    /**
     * Iterates the nested movies list rather than data.data itself; an empty movies list yields an
     * empty result.
     */
    public static List<TheaterDetailItem> parse(TheaterDetailResponse data){
        List<TheaterDetailItem> dataOut = new ArrayList<>();
        for (TheaterDetailResponse.Movies item : data.data.movies){
            TheaterDetailItem parse = new TheaterDetailItem();

            parse.movieId = item.movieId;
            parse.title = item.movie;
            parse.hours = item.hours;
            parse.thumb = item.thumb;
            parse.producer = item.producer;
            parse.production = item.production;
            parse.genre = item.genre;
            parse.cast = item.cast;
            parse.synopsis = item.synopsis;
            // The response's price becomes ticket, kept as the raw string.
            parse.ticket = item.price;

            dataOut.add(parse);
        }

        return dataOut;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(movieId);
        dest.writeString(title);
        dest.writeString(hours);
        dest.writeString(thumb);
        dest.writeString(producer);
        dest.writeString(production);
        dest.writeString(genre);
        dest.writeString(cast);
        dest.writeString(synopsis);
        dest.writeString(ticket);
    }
}
