/*
 * Represents one forum thread summary with id, title, description, status and creation time, built
 * in bulk from a ForumListResponse and Parcelable for passing between components.
 */
package com.bravazo.film.data.model.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.bravazo.film.data.model.response.ForumListResponse;

import java.util.ArrayList;
import java.util.List;

public class ForumListItem implements Parcelable {
    public String id;
    public String title;
    public String description;
    public String status;
    public String created;

    public ForumListItem() {
    }

    /**
     * Reads five strings in the order writeToParcel writes them: id, title, description, status,
     * created.
     */
    protected ForumListItem(Parcel in) {
        id = in.readString();
        title = in.readString();
        description = in.readString();
        status = in.readString();
        created = in.readString();
    }

    public static final Creator<ForumListItem> CREATOR = new Creator<ForumListItem>() {
        @Override
        public ForumListItem createFromParcel(Parcel in) {
            return new ForumListItem(in);
        }

        @Override
        public ForumListItem[] newArray(int size) {
            return new ForumListItem[size];
        }
    };

    /**
     * Produces one item per entry of data in response order; empty data gives an empty list, null
     * data throws NullPointerException.
     */
    public static List<ForumListItem> parse(ForumListResponse apiResponse) {
        List<ForumListItem> items = new ArrayList<>();
        for (ForumListResponse.Data data : apiResponse.data) {
            ForumListItem item = new ForumListItem();
            item.id = data.id;
            item.title = data.title;
            item.description = data.description;
            item.status = data.status;
            item.created = data.created;

            items.add(item);
        }

        return items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any field added to the class must be written here and read in the Parcel constructor at the
     * same position.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(title);
        parcel.writeString(description);
        parcel.writeString(status);
        parcel.writeString(created);
    }
}
