/*
 * Carries a favorited title's id, title, genre, synopsis and thumbnail, and parcels all five as
 * one string array rather than field by field.
 */
package com.bravazo.film.data.model.item;

import android.os.Parcel;
import android.os.Parcelable;

public class FavoriteItem implements Parcelable {
    public String id;
    public String title;
    public String genre;
    public String synopsis;
    public String thumb;

    public FavoriteItem(String id, String title, String genre, String synopsis, String thumb) {
        this.id = id;
        this.title = title;
        this.genre = genre;
        this.synopsis = synopsis;
        this.thumb = thumb;
    }

    /**
     * The array must have exactly five slots to match the one writeToParcel writes;
     * readStringArray fills it in place, and each index maps to the same field as in the writer.
     */
    public FavoriteItem(Parcel in) {
        String[] data = new String[5];
        in.readStringArray(data);
        this.id = data[0];
        this.title = data[1];
        this.genre = data[2];
        this.synopsis = data[3];
        this.thumb = data[4];
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeStringArray(new String[]{id, title, genre, synopsis, thumb});
    }

    public static final Creator CREATOR = new Creator() {
        @Override
        public FavoriteItem createFromParcel(Parcel parcel) {
            return new FavoriteItem(parcel);
        }

        @Override
        public FavoriteItem[] newArray(int i) {
            return new FavoriteItem[i];
        }
    };
}
