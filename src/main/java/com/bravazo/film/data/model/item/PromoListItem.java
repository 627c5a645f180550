/*
 * Converts a PromoResponse into a flat list of Parcelable promo rows, so they can be passed
 * between Android components through a Parcel. parse copies the five string fields from each
 * response entry, and the Parcel constructor and writeToParcel move the same five fields in the
 * same order.
 */
package com.bravazo.film.data.model.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.bravazo.film.data.model.response.PromoResponse;

import java.util.ArrayList;
import java.util.List;

public class PromoListItem implements Parcelable {
    public String id;
    public String img_url;
    public String name;
    public String category;
    public String view_image;

    public PromoListItem(){}

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering one side alone
     * shifts every later value into the wrong field.
     */
    protected PromoListItem(Parcel in) {
        id = in.readString();
        img_url = in.readString();
        name = in.readString();
        category = in.readString();
        view_image = in.readString();
    }

    public static final Creator<PromoListItem> CREATOR = new Creator<PromoListItem>() {
        @Override
        public PromoListItem createFromParcel(Parcel in) {
            return new PromoListItem(in);
        }

        @Override
        public PromoListItem[] newArray(int size) {
            return new PromoListItem[size];
        }
    };

    /**
     * Returns one item per entry of data.data, in response order; an empty entry list gives an
     * empty list.
     */
    public static List<PromoListItem> parse(PromoResponse data){
        List<PromoListItem> dataOut = new ArrayList<>();

        for (PromoResponse.Data item : data.data){
            PromoListItem parse = new PromoListItem();
            parse.id = item.id;
            parse.img_url = item.img_url;
            parse.name = item.name;
            parse.category = item.category;
            parse.view_image = item.view_image;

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
        dest.writeString(img_url);
        dest.writeString(name);
        dest.writeString(category);
        dest.writeString(view_image);
    }
}
