/*
 * Turns the experience list of a ProfileResponse into Parcelable work entries, skipping
 * placeholder entries whose id is "empty". parse copies all ten string fields unchanged, with
 * start and end each split into month and year strings. writeToParcel and the Parcel constructor
 * use the same field order, so a field added to one must be added to the other at the same
 * position.
 */
package com.bravazo.film.data.model.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.bravazo.film.data.model.response.ProfileResponse;

import java.util.ArrayList;

public class ProfileWorkItem implements Parcelable {
    public String id, title, company, location, fromMonth, fromYear, toMonth, toYear, currentlyWork, description;

    public ProfileWorkItem() {

    }

    /**
     * Reads fields back by position, id first and description last, matching writeToParcel.
     */
    protected ProfileWorkItem(Parcel in) {
        id = in.readString();
        title = in.readString();
        company = in.readString();
        location = in.readString();
        fromMonth = in.readString();
        fromYear = in.readString();
        toMonth = in.readString();
        toYear = in.readString();
        currentlyWork = in.readString();
        description = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(company);
        dest.writeString(location);
        dest.writeString(fromMonth);
        dest.writeString(fromYear);
        dest.writeString(toMonth);
        dest.writeString(toYear);
        dest.writeString(currentlyWork);
        dest.writeString(description);
    }

    public static final Creator<ProfileWorkItem> CREATOR = new Creator<ProfileWorkItem>() {
        @Override
        public ProfileWorkItem createFromParcel(Parcel in) {
            return new ProfileWorkItem(in);
        }

        @Override
        public ProfileWorkItem[] newArray(int size) {
            return new ProfileWorkItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Entries keep their order. With only "empty" entries or an empty list the result is empty,
     * and a null obj, data or experience throws.
     */
    public static ArrayList<ProfileWorkItem> parse(ProfileResponse obj) {
        ArrayList<ProfileWorkItem> items = new ArrayList<ProfileWorkItem>();
        for (ProfileResponse.Experience experience : obj.data.experience) {
            // The match is exact and case-sensitive; a null id throws, since equals is called on
            // it.
            if (!experience.id.equals("empty")) {
                ProfileWorkItem item = new ProfileWorkItem();
                item.id = experience.id;
                item.title = experience.title;
                item.company = experience.company;
                item.location = experience.location;
                item.fromMonth = experience.fromMonth;
                item.fromYear = experience.fromYear;
                item.toMonth = experience.toMonth;
                item.toYear = experience.toYear;
                // currentlyWork is copied as the string it arrives as, with no conversion.
                item.currentlyWork = experience.currentlyWork;
                item.description = experience.description;
                items.add(item);
            }

        }

        return items;
    }
}
