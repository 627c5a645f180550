/*
 * Maps each channel entry of a TvListResponse to a Parcelable row with five strings (cname, desc,
 * stream, source, img). parse keeps response order and field values unchanged, and the Parcel
 * constructor and writeToParcel share one field order so items survive being passed between
 * Android components.
 */
package com.bravazo.film.data.model.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.bravazo.film.data.model.response.TvListResponse;

import java.util.ArrayList;
import java.util.List;

public class TvListItem implements Parcelable {
    public String cname;
    public String desc;
    public String stream;
    public String source;
    public String img;

    public TvListItem(){}

    /**
     * Read order cname, desc, stream, source, img must match writeToParcel; adding a field means
     * adding it at the same place in both.
     */
    protected TvListItem(Parcel in) {
        cname = in.readString();
        desc = in.readString();
        stream = in.readString();
        source = in.readString();
        img = in.readString();
    }

    public static final Creator<TvListItem> CREATOR = new Creator<TvListItem>() {
        @Override
        public TvListItem createFromParcel(Parcel in) {
            return new TvListItem(in);
        }

        @Override
        public TvListItem[] newArray(int size) {
            return new TvListItem[size];
        }
    };

    /**
     * One item per entry of data.data; an empty list in gives an empty list out.
     */
    public static List<TvListItem> parse(TvListResponse data){
        List<TvListItem> dataOut = new ArrayList<>();
        for (TvListResponse.Data item : data.data){
            TvListItem parse = new TvListItem();
            parse.cname = item.cname;
            parse.desc = item.desc;
            parse.stream = item.stream;
            parse.source = item.source;
            parse.img = item.img;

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
        dest.writeString(cname);
        dest.writeString(desc);
        dest.writeString(stream);
        dest.writeString(source);
        dest.writeString(img);
    }
}
