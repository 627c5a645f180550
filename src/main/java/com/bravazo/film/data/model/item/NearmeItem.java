/*
 * Copies each entry of a NearmeResponse's data list into a NearmeItem that can pass through an
 * Android Parcel. All six fields stay strings as received, including lat, lng and distance, so
 * callers must convert numbers themselves. The Parcel constructor must read fields in the order
 * writeToParcel writes them.
 */
package com.bravazo.film.data.model.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.bravazo.film.data.model.response.NearmeResponse;

import java.util.ArrayList;
import java.util.List;

public class NearmeItem implements Parcelable {
    public String id, name, lat, lng, photo, distance;

    public NearmeItem() {

    }

    /**
     * One item per data entry, keeping their order. An empty data list yields an empty list, and a
     * null response or data throws.
     */
    public static List<NearmeItem> parse(NearmeResponse arrDat) {
        List<NearmeItem> arr = new ArrayList<>();
        for (NearmeResponse.Data d : arrDat.data) {
            NearmeItem item = new NearmeItem();
            item.id = d.id;
            item.name = d.name;
            item.lat = d.lat;
            item.lng = d.lng;
            item.photo = d.photo;
            item.distance = d.distance;
            arr.add(item);
        }

        return arr;
    }

    /**
     * Field order mirrors writeToParcel: id, name, lat, lng, photo, distance.
     */
    protected NearmeItem(Parcel in) {
        id = in.readString();
        name = in.readString();
        lat = in.readString();
        lng = in.readString();
        photo = in.readString();
        distance = in.readString();
    }

    public static final Creator<NearmeItem> CREATOR = new Creator<NearmeItem>() {
        @Override
        public NearmeItem createFromParcel(Parcel in) {
            return new NearmeItem(in);
        }

        @Override
        public NearmeItem[] newArray(int size) {
            return new NearmeItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(lat);
        dest.writeString(lng);
        dest.writeString(photo);
        dest.writeString(distance);
    }
}
