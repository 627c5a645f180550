/*
 * Flattens a VisitListResponse into Parcelable visit rows. parse copies each entry's own strings
 * and lifts the nested visit object's in, out and status into checkin, checkout and visit, so each
 * row holds the whole record at one level; the Parcel constructor and writeToParcel then carry all
 * eleven strings in declaration order.
 */
package com.bravazo.film.data.model.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.bravazo.film.data.model.response.VisitListResponse;

import java.util.ArrayList;
import java.util.List;

public class VisitListItem implements Parcelable {
    public String id;
    public String name;
    public String address;
    public String model;
    public String lat;
    public String lot;
    public String created;
    public String sales;
    public String checkin;
    public String checkout;
    public String visit;

    public VisitListItem(){}

    /**
     * Order must match writeToParcel field for field; the three visit fields come last on both
     * sides.
     */
    protected VisitListItem(Parcel in) {
        id = in.readString();
        name = in.readString();
        address = in.readString();
        model = in.readString();
        lat = in.readString();
        lot = in.readString();
        created = in.readString();
        sales = in.readString();
        checkin = in.readString();
        checkout = in.readString();
        visit = in.readString();
    }

    /**
     * Lets Android rebuild rows from a Parcel via the constructor above; newArray leaves slots
     * null.
     */
    public static final Creator<VisitListItem> CREATOR = new Creator<VisitListItem>() {
        @Override
        public VisitListItem createFromParcel(Parcel in) {
            return new VisitListItem(in);
        }

        @Override
        public VisitListItem[] newArray(int size) {
            return new VisitListItem[size];
        }
    };

    /**
     * Produces one row per entry of data.data, keeping response order; lat and lot stay strings.
     */
    public static List<VisitListItem> parse(VisitListResponse data){
        List<VisitListItem> dataOut = new ArrayList<>();

        for (VisitListResponse.Data item : data.data){
            VisitListItem parse = new VisitListItem();
            parse.id = item.id;
            parse.name = item.name;
            parse.address = item.address;
            parse.model = item.model;
            parse.lat = item.lat;
            parse.lot = item.lot;
            parse.created = item.created;
            parse.sales = item.sales;
            // Each entry needs a non-null visit object, since its members are read directly.
            parse.checkin = item.visit.in;
            parse.checkout = item.visit.out;
            parse.visit = item.visit.status;

            dataOut.add(parse);
        }

        return dataOut;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the order the Parcel constructor reads; flags is ignored.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(model);
        dest.writeString(lat);
        dest.writeString(lot);
        dest.writeString(created);
        dest.writeString(sales);
        dest.writeString(checkin);
        dest.writeString(checkout);
        dest.writeString(visit);
    }
}
