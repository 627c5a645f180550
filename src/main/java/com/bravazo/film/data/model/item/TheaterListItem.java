/*
 * Builds Parcelable theater rows from a TheaterListingResponse. parse copies identity, address,
 * contact and coordinate strings from each entry and starts distance at 0.0; the Parcel
 * constructor and writeToParcel carry nine strings followed by distance as a double.
 */
package com.bravazo.film.data.model.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.bravazo.film.data.model.response.TheaterListingResponse;

import java.util.ArrayList;
import java.util.List;

public class TheaterListItem implements Parcelable {
    public String id;
    public String city_id;
    public String title;
    public String address;
    public String building;
    public String thumb;
    public String phone;
    public String longitude;
    public String lotitude;
    /**
     * Boxed Double that writeDouble unboxes, so it must hold a value before the item is parceled;
     * parse guarantees this by setting 0.0.
     */
    public Double distance;

    public TheaterListItem(){}

    /**
     * Reads building before address, matching writeToParcel; distance is read last with
     * readDouble.
     */
    protected TheaterListItem(Parcel in) {
        id = in.readString();
        city_id = in.readString();
        title = in.readString();
        building = in.readString();
        address = in.readString();
        thumb = in.readString();
        phone = in.readString();
        longitude = in.readString();
        lotitude = in.readString();
        distance = in.readDouble();
    }

    public static final Creator<TheaterListItem> CREATOR = new Creator<TheaterListItem>() {
        @Override
        public TheaterListItem createFromParcel(Parcel in) {
            return new TheaterListItem(in);
        }

        @Override
        public TheaterListItem[] newArray(int size) {
            return new TheaterListItem[size];
        }
    };

    public static List<TheaterListItem> parse(TheaterListingResponse data){
        List<TheaterListItem> dataOut = new ArrayList<>();
        for (TheaterListingResponse.Data item : data.data){
            TheaterListItem parse = new TheaterListItem();

            parse.id = item.id;
            // Renames cityID to city_id and name to title; longitude and lotitude stay strings, so
            // any numeric use must parse them.
            parse.city_id = item.cityID;
            parse.title = item.name;
            parse.address = item.address;
            parse.thumb = item.thumb;
            parse.phone = item.phone;
            parse.longitude = item.longitude;
            parse.lotitude = item.lotitude;
            // Every parsed item starts at distance 0.0; no distance is computed here.
            parse.distance = 0.d;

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
        dest.writeString(id);
        dest.writeString(city_id);
        dest.writeString(title);
        dest.writeString(building);
        dest.writeString(address);
        dest.writeString(thumb);
        dest.writeString(phone);
        dest.writeString(longitude);
        dest.writeString(lotitude);
        dest.writeDouble(distance);
    }
}
