/*
 * Holds a movie's id and title as a Parcelable pair so both can pass through an Android Parcel.
 * writeToParcel writes id then title, and the private constructor used by CREATOR reads them back
 * in that order.
 */
package com.bravazo.film.data.model.item;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelNotifMovie implements Parcelable {
    public String id, title;

    public ParcelNotifMovie(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public static final Creator<ParcelNotifMovie> CREATOR = new Creator<ParcelNotifMovie>() {
        @Override
        public ParcelNotifMovie createFromParcel(Parcel in) {
            return new ParcelNotifMovie(in);
        }

        @Override
        public ParcelNotifMovie[] newArray(int size) {
            return new ParcelNotifMovie[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
    }

    /**
     * This constructor is private, so CREATOR is the only way to rebuild an instance from a
     * Parcel.
     */
    private ParcelNotifMovie(Parcel in) {
        id = in.readString();
        title = in.readString();
    }
}
