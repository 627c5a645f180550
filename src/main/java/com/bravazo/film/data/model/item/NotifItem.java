/*
 * Maps each entry of a NotifResponse's data list onto a NotifItem with the same six string fields,
 * and makes the items Parcelable. parse fills the items and writeToParcel flattens one. CREATOR
 * rebuilds an item through the protected constructor, which reads the fields in the order they
 * were written.
 */
package com.bravazo.film.data.model.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.bravazo.film.data.model.response.NotifResponse;

import java.util.ArrayList;
import java.util.List;

public class NotifItem implements Parcelable {
    public String sender_id, receiver_id, name, type, content, created;

    public NotifItem() {

    }

    /**
     * Keeps the order of arrDat.data. An empty list gives an empty result, while a null arrDat or
     * data throws.
     */
    public static List<NotifItem> parse(NotifResponse arrDat) {
        List<NotifItem> arr = new ArrayList<>();
        for(NotifResponse.Data d : arrDat.data) {
            NotifItem item = new NotifItem();
            item.sender_id = d.sender_id;
            item.receiver_id = d.receiver_id;
            item.name = d.name;
            item.type = d.type;
            item.content = d.content;
            item.created = d.created;
            arr.add(item);
        }

        return arr;
    }

    /**
     * Must stay in step with writeToParcel, because Parcel strings are read back by position, not
     * by name.
     */
    protected NotifItem(Parcel in) {
        sender_id = in.readString();
        receiver_id = in.readString();
        name = in.readString();
        type = in.readString();
        content = in.readString();
        created = in.readString();
    }

    public static final Creator<NotifItem> CREATOR = new Creator<NotifItem>() {
        @Override
        public NotifItem createFromParcel(Parcel in) {
            return new NotifItem(in);
        }

        @Override
        public NotifItem[] newArray(int size) {
            return new NotifItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sender_id);
        dest.writeString(receiver_id);
        dest.writeString(name);
        dest.writeString(type);
        dest.writeString(content);
        dest.writeString(created);
    }
}
