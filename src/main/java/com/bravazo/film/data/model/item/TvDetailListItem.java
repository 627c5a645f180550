/*
 * Extracts the program schedule of a TvDetailResponse into Parcelable rows holding a program and
 * its time, taken from data.data.listing in order. The Parcel constructor and writeToParcel carry
 * exactly these two strings, program first.
 */
package com.bravazo.film.data.model.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.bravazo.film.data.model.response.TvDetailResponse;

import java.util.ArrayList;
import java.util.List;

public class TvDetailListItem implements Parcelable {
    public String program;
    public String time;

    public TvDetailListItem(){}

    protected TvDetailListItem(Parcel in) {
        program = in.readString();
        time = in.readString();
    }

    /**
     * Rebuilds items for Parcel-based transfer through the constructor above; newArray returns
     * null slots.
     */
    public static final Creator<TvDetailListItem> CREATOR = new Creator<TvDetailListItem>() {
        @Override
        public TvDetailListItem createFromParcel(Parcel in) {
            return new TvDetailListItem(in);
        }

        @Override
        public TvDetailListItem[] newArray(int size) {
            return new TvDetailListItem[size];
        }
    };

    /**
     * An empty listing gives an empty list; time is copied as received, with no parsing or
     * sorting.
     */
    public static List<TvDetailListItem> parse(TvDetailResponse data){
        List<TvDetailListItem> dataOut = new ArrayList<>();
        for (TvDetailResponse.Show item : data.data.listing){
            TvDetailListItem parse = new TvDetailListItem();
            parse.program = item.program;
            parse.time = item.time;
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
        dest.writeString(program);
        dest.writeString(time);
    }
}
