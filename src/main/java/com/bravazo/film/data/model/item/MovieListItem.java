package com.bravazo.film.data.model.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.bravazo.film.data.model.response.MovieListingResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Parcelable holder for one row of a movie listing, built from a theater entry of
 * MovieListingResponse.
 */
public class MovieListItem implements Parcelable {
    public String business_id, id, business, address, building, hours, thumb, is_buy;

    public MovieListItem() {

    }

    /**
     * Makes one item per theater in obj.theaters, keeping their order. An empty list gives an
     * empty result, and a null obj or theaters throws.
     */
    public static List<MovieListItem> parse(MovieListingResponse.Data obj) {
        List<MovieListItem> items = new ArrayList<MovieListItem>();
        for (MovieListingResponse.Theater d : obj.theaters) {
            MovieListItem item = new MovieListItem();
            // business_id is the theater's id and business its name, as the readers use them;
            // thumb and is_buy take movie_id, and address and building take address.
            item.business_id = d.theater_id;
            item.id = d.id;
            item.business = d.title;
            item.address = d.address;
            item.building = d.address;
            item.hours = d.hours;
            item.thumb = d.movie_id;
            item.is_buy = d.movie_id;
            items.add(item);
        }

        return items;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a field on one side only will shift every value after it.
     */
    protected MovieListItem(Parcel in) {
        business_id = in.readString();
        id = in.readString();
        business = in.readString();
        address = in.readString();
        building = in.readString();
        hours = in.readString();
        thumb = in.readString();
        is_buy = in.readString();
    }

    public static final Creator<MovieListItem> CREATOR = new Creator<MovieListItem>() {
        @Override
        public MovieListItem createFromParcel(Parcel in) {
            return new MovieListItem(in);
        }

        @Override
        public MovieListItem[] newArray(int size) {
            return new MovieListItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(business_id);
        dest.writeString(id);
        dest.writeString(business);
        dest.writeString(address);
        dest.writeString(building);
        dest.writeString(hours);
        dest.writeString(thumb);
        dest.writeString(is_buy);
    }
}
