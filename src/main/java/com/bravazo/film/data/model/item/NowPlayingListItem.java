/*
 * Builds now-playing movie entries from a NowPlayingListingResponse and makes them Parcelable.
 * parse copies each data entry's text fields, takes the item id from movie_id, puts the title into
 * movie, and reduces the youtube list to a single id string. writeToParcel writes the thirteen
 * strings in a fixed order and the Parcel constructor reads them back in that order, so the two
 * lists must change together.
 */
package com.bravazo.film.data.model.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.bravazo.film.data.model.response.NowPlayingListingResponse;

import java.util.ArrayList;
import java.util.List;

public class NowPlayingListItem implements Parcelable {

    /**
     * Rebuilds an item through the Parcel constructor; newArray only allocates an array of nulls.
     */
    public static final Creator<NowPlayingListItem> CREATOR = new Creator<NowPlayingListItem>() {
        @Override
        public NowPlayingListItem createFromParcel(Parcel in) {
            return new NowPlayingListItem(in);
        }

        @Override
        public NowPlayingListItem[] newArray(int size) {
            return new NowPlayingListItem[size];
        }
    };
    public String id, movie, genre, producer, production, writer, cast, synopsis, thumb, video, youtube, duration, rate;

    public NowPlayingListItem() {

    }

    /**
     * Reads what writeToParcel wrote, in the same thirteen-field order.
     */
    protected NowPlayingListItem(Parcel in) {
        id = in.readString();
        movie = in.readString();
        genre = in.readString();
        producer = in.readString();
        production = in.readString();
        writer = in.readString();
        cast = in.readString();
        synopsis = in.readString();
        thumb = in.readString();
        video = in.readString();
        youtube = in.readString();
        duration = in.readString();
        rate = in.readString();
    }

    /**
     * Returns one item per entry of arrDat.data, in its order. An empty list gives an empty
     * result, and a null arrDat or data throws.
     */
    public static List<NowPlayingListItem> parse(NowPlayingListingResponse arrDat) {
        List<NowPlayingListItem> arr = new ArrayList<>();

        for (NowPlayingListingResponse.Data d : arrDat.data) {
            NowPlayingListItem item = new NowPlayingListItem();
            // The entry's movie_id becomes the item's id, and its title goes into movie.
            item.id = d.movie_id;
            item.movie = d.title;
            item.thumb = d.thumb;
            item.genre = d.genre;
            item.producer = d.producer;
            item.production = d.production;
            item.writer = d.writer;
            item.cast = d.cast;
            item.synopsis = d.synopsis;
            item.video = d.video;

            // The first youtube entry's id; a missing or empty youtube list, or a null id on the
            // first entry, yields "".
            if (d.youtube != null && !d.youtube.isEmpty() && d.youtube.get(0).youtube_id != null) {
                item.youtube = d.youtube.get(0).youtube_id;
            } else {
                item.youtube = "";
            }

            item.duration = d.duration;
            item.rate = d.rate;
            arr.add(item);
        }
        return arr;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor field for field, with id first and rate
        // last.
        dest.writeString(id);
        dest.writeString(movie);
        dest.writeString(genre);
        dest.writeString(producer);
        dest.writeString(production);
        dest.writeString(writer);
        dest.writeString(cast);
        dest.writeString(synopsis);
        dest.writeString(thumb);
        dest.writeString(video);
        dest.writeString(youtube);
        dest.writeString(duration);
        dest.writeString(rate);
    }
}
