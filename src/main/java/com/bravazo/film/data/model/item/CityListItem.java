/*
 * Represents a selectable city with id, code, name and coordinates, built in bulk from a
 * CityListResponse and Parcelable so it can be passed between components.
 */
package com.bravazo.film.data.model.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.bravazo.film.data.model.response.CityListResponse;

import java.util.ArrayList;
import java.util.List;

public class CityListItem implements Parcelable {
    public String city_id;
    public String city_code;
    public String city_name;
    /**
     * Coordinates stay strings as received, so callers must parse them before doing arithmetic.
     */
    public String latitude;
    public String longitude;

    public CityListItem() {
    }

    /**
     * Reads five strings in the same order writeToParcel writes them; reordering either side swaps
     * fields silently.
     */
    protected CityListItem(Parcel in) {
        city_id = in.readString();
        city_code = in.readString();
        city_name = in.readString();
        latitude = in.readString();
        longitude = in.readString();
    }

    public static final Creator<CityListItem> CREATOR = new Creator<CityListItem>() {
        @Override
        public CityListItem createFromParcel(Parcel in) {
            return new CityListItem(in);
        }

        @Override
        public CityListItem[] newArray(int size) {
            return new CityListItem[size];
        }
    };

    /**
     * Maps each entry of data to one item, keeping response order; the response fields are
     * camelCase while these fields use underscores.
     */
    public static List<CityListItem> parse(CityListResponse apiResponse) {
        List<CityListItem> items = new ArrayList<>();
        for (CityListResponse.Data data : apiResponse.data) {
            CityListItem item = new CityListItem();
            item.city_id = data.cityId;
            item.city_code = data.cityCode;
            item.city_name = data.cityName;
            item.latitude = data.latitude;
            item.longitude = data.longitude;
            items.add(item);
        }
        return items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Null fields are written as null markers and come back as null from readString.
        parcel.writeString(city_id);
        parcel.writeString(city_code);
        parcel.writeString(city_name);
        parcel.writeString(latitude);
        parcel.writeString(longitude);
    }
}
