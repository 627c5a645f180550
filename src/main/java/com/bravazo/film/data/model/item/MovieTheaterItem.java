/*
 * Turns the theaters of a MovieListingResponse.Data into MovieTheaterItem objects that can pass
 * through an Android Parcel. parse copies each theater's fields one to one, except that hours is
 * stored in time. writeToParcel and the Parcel constructor must write and read the nine strings in
 * the same order, or values land in the wrong fields.
 */
package com.bravazo.film.data.model.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.bravazo.film.data.model.response.MovieListingResponse;

import java.util.ArrayList;
import java.util.List;

public class MovieTheaterItem implements Parcelable {
    public String id, theater_id, movie_id, title, address, time, thumb, latitude, longitude;

    public MovieTheaterItem() {

    }

    /**
     * Makes one item per theater, in list order. An empty list gives an empty result, and a null
     * obj or theaters throws a NullPointerException.
     */
    public static List<MovieTheaterItem> parse(MovieListingResponse.Data obj) {
        List<MovieTheaterItem> items = new ArrayList<MovieTheaterItem>();
        for (MovieListingResponse.Theater d : obj.theaters) {
            MovieTheaterItem item = new MovieTheaterItem();
            item.id = d.id;
            item.theater_id = d.theater_id;
            item.title = d.title;
            item.movie_id = d.movie_id;
            item.address = d.address;
            // The theater's hours are kept under the name time.
            item.time = d.hours;
            item.thumb = d.thumb;
            item.latitude = d.latitude;
            item.longitude = d.longitude;
            items.add(item);
        }
        return items;
    }

    /**
     * Reads the nine strings in exactly the order writeToParcel writes them, so a change to one
     * side must be made to the other.
     */
    protected MovieTheaterItem(Parcel in) {
        id = in.readString();
        theater_id = in.readString();
        movie_id = in.readString();
        title = in.readString();
        address = in.readString();
        time = in.readString();
        thumb = in.readString();
        latitude = in.readString();
        longitude = in.readString();
    }

    public static final Creator<MovieTheaterItem> CREATOR = new Creator<MovieTheaterItem>() {
        @Override
        public MovieTheaterItem createFromParcel(Parcel in) {
            return new MovieTheaterItem(in);
        }

        @Override
        public MovieTheaterItem[] newArray(int size) {
            return new MovieTheaterItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(theater_id);
        dest.writeString(movie_id);
        dest.writeString(title);
        dest.writeString(address);
        dest.writeString(time);
        dest.writeString(thumb);
        dest.writeString(latitude);
        dest.writeString(longitude);
    }
}
