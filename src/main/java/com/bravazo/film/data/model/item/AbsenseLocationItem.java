/*
 * Holds the result of a distance check: a distance with its unit, the current coordinates, and an
 * office's name, address, coordinates and minimum range, built from a CheckDistanceResponse by
 * parse. It is Parcelable so it can travel in an Intent or Bundle, and the Parcel constructor must
 * read fields in exactly the order writeToParcel writes them.
 */
package com.bravazo.film.data.model.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.bravazo.film.data.model.response.CheckDistanceResponse;

public class AbsenseLocationItem implements Parcelable {
    /**
     * distance is a bare number paired with the unit string from the same response; no conversion
     * is done anywhere here.
     */
    public double distance;
    public String unit;
    public double currentLatitude;
    public double currentLongitude;
    public String officeName;
    public String officeAddress;
    public double officeLatitude;
    public double officeLongitude;
    public int minRange;

    public AbsenseLocationItem() {
    }

    /**
     * Reads nine values in write order: double, string, two doubles, two strings, two doubles,
     * then an int.
     */
    protected AbsenseLocationItem(Parcel in) {
        distance = in.readDouble();
        unit = in.readString();
        currentLatitude = in.readDouble();
        currentLongitude = in.readDouble();
        officeName = in.readString();
        officeAddress = in.readString();
        officeLatitude = in.readDouble();
        officeLongitude = in.readDouble();
        minRange = in.readInt();
    }

    public static final Creator<AbsenseLocationItem> CREATOR = new Creator<AbsenseLocationItem>() {
        @Override
        public AbsenseLocationItem createFromParcel(Parcel in) {
            return new AbsenseLocationItem(in);
        }

        @Override
        public AbsenseLocationItem[] newArray(int size) {
            return new AbsenseLocationItem[size];
        }
    };

    /**
     * Copies from data.distance, data.location and data.office; data and each of these must be
     * non-null or this throws NullPointerException.
     */
    public static AbsenseLocationItem parse(CheckDistanceResponse apiResponse) {
        AbsenseLocationItem item = new AbsenseLocationItem();
        item.distance = apiResponse.data.distance.value;
        item.unit = apiResponse.data.distance.unit;
        item.currentLatitude = apiResponse.data.location.latitude;
        item.currentLongitude = apiResponse.data.location.longitude;
        item.officeName = apiResponse.data.office.name;
        item.officeAddress = apiResponse.data.office.address;
        item.officeLatitude = apiResponse.data.office.latitude;
        item.officeLongitude = apiResponse.data.office.longitude;
        item.minRange = apiResponse.data.office.minRange;
        return item;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeDouble(distance);
        parcel.writeString(unit);
        parcel.writeDouble(currentLatitude);
        parcel.writeDouble(currentLongitude);
        parcel.writeString(officeName);
        parcel.writeString(officeAddress);
        parcel.writeDouble(officeLatitude);
        parcel.writeDouble(officeLongitude);
        parcel.writeInt(minRange);
    }
}
