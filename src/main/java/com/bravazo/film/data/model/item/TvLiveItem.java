/*
 * Converts a TvLiveResponse into Parcelable rows describing each channel's current and next
 * programme. parse copies seven strings per entry unchanged and in response order, and the Parcel
 * constructor and writeToParcel move the same seven in declaration order.
 */
package com.bravazo.film.data.model.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.bravazo.film.data.model.response.TvLiveResponse;

import java.util.ArrayList;
import java.util.List;

public class TvLiveItem implements Parcelable {
    public String channel;
    public String name;
    public String playing;
    public String now_prog;
    public String now_time;
    public String next_prog;
    public String next_time;

    /**
     * Package-private: code outside this package cannot call it directly and obtains instances
     * through parse or CREATOR.
     */
    TvLiveItem(){}

    /**
     * Reads now_prog and now_time before next_prog and next_time, the same order writeToParcel
     * writes.
     */
    protected TvLiveItem(Parcel in) {
        channel = in.readString();
        name = in.readString();
        playing = in.readString();
        now_prog = in.readString();
        now_time = in.readString();
        next_prog = in.readString();
        next_time = in.readString();
    }

    /**
     * Used by Android to recreate items through the Parcel constructor; newArray only allocates.
     */
    public static final Creator<TvLiveItem> CREATOR = new Creator<TvLiveItem>() {
        @Override
        public TvLiveItem createFromParcel(Parcel in) {
            return new TvLiveItem(in);
        }

        @Override
        public TvLiveItem[] newArray(int size) {
            return new TvLiveItem[size];
        }
    };

    /**
     * An empty data list gives an empty result; no entry is filtered or reordered.
     */
    public static List<TvLiveItem> parse(TvLiveResponse data){
        List<TvLiveItem> dataOut = new ArrayList<>();

        for (TvLiveResponse.Data item : data.data){
            TvLiveItem parse = new TvLiveItem();

            parse.channel = item.channel;
            parse.name = item.name;
            parse.playing = item.playing;
            parse.now_prog = item.now_prog;
            parse.now_time = item.now_time;
            parse.next_prog = item.next_prog;
            parse.next_time = item.next_time;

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
        dest.writeString(channel);
        dest.writeString(name);
        dest.writeString(playing);
        dest.writeString(now_prog);
        dest.writeString(now_time);
        dest.writeString(next_prog);
        dest.writeString(next_time);
    }
}
