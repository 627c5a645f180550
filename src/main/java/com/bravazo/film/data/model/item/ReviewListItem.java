/*
 * Converts a now-playing listing into Parcelable movie rows. parse copies each entry's strings,
 * maps movie_id to id and title to movie, and reduces the youtube list to the id of its first
 * entry; the Parcel constructor and writeToParcel then move eleven strings in a fixed order that
 * differs from the field declaration order.
 */
package com.bravazo.film.data.model.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.bravazo.film.data.model.response.NowPlayingListingResponse;

import java.util.ArrayList;
import java.util.List;

public class ReviewListItem implements Parcelable {
    public String id;
    public String movie;
    public String genre;
    public String duration;
    public String thumb;
    public String producer;
    public String production;
    public String cast;
    public String synopsis;
    public String video;
    public String youtube;

    public ReviewListItem(){}

    /**
     * Duration is read last and thumb after synopsis, matching writeToParcel rather than the field
     * list; any new field must be added at the same position on both sides.
     */
    protected ReviewListItem(Parcel in) {
        id = in.readString();
        movie = in.readString();
        genre = in.readString();
        producer = in.readString();
        production = in.readString();
        cast = in.readString();
        synopsis = in.readString();
        thumb = in.readString();
        video = in.readString();
        youtube = in.readString();
        duration = in.readString();
    }

    /**
     * Framework hook that rebuilds an item through the Parcel constructor; newArray returns an
     * array of nulls.
     */
    public static final Creator<ReviewListItem> CREATOR = new Creator<ReviewListItem>() {
        @Override
        public ReviewListItem createFromParcel(Parcel in) {
            return new ReviewListItem(in);
        }

        @Override
        public ReviewListItem[] newArray(int size) {
            return new ReviewListItem[size];
        }
    };

    /**
     * Returns one item per entry of data.data, in order; an empty listing gives an empty list.
     */
    public static List<ReviewListItem> parse(NowPlayingListingResponse data){
        List<ReviewListItem> dataOut = new ArrayList<>();
        for (NowPlayingListingResponse.Data item : data.data){
            ReviewListItem parse = new ReviewListItem();

            parse.id = item.movie_id;
            parse.movie = item.title;
            parse.thumb = item.thumb;
            parse.genre = item.genre;
            parse.producer = item.producer;
            parse.production = item.production;
            parse.cast = item.cast;
            parse.synopsis = item.synopsis;
            parse.video = item.video;
            // Only the first youtube entry is kept; a missing or empty youtube list gives "".
            parse.youtube = item.youtube != null && !item.youtube.isEmpty() ? item.youtube.get(0).youtube_id : "";
            parse.duration = item.duration;

            dataOut.add(parse);
        }

        return dataOut;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the order the Parcel constructor reads them; flags is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(movie);
        dest.writeString(genre);
        dest.writeString(producer);
        dest.writeString(production);
        dest.writeString(cast);
        dest.writeString(synopsis);
        dest.writeString(thumb);
        dest.writeString(video);
        dest.writeString(youtube);
        dest.writeString(duration);
    }
}
