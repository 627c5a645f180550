/*
 * Builds Parcelable education entries from a ProfileResponse's education list, leaving out
 * placeholder entries whose id is "empty". parse copies the eight string fields one to one, with
 * years kept as text. The Parcel constructor reads the fields in the order writeToParcel writes
 * them, so the two must change together.
 */
package com.bravazo.film.data.model.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.bravazo.film.data.model.response.ProfileResponse;

import java.util.ArrayList;

public class ProfileEducationItem implements Parcelable {
    public String id, instituteName, degree, fieldStudy, grade, yearFrom, yearTo, description;

    public ProfileEducationItem() {

    }

    /**
     * Order: id, instituteName, degree, fieldStudy, grade, yearFrom, yearTo, description, as in
     * writeToParcel.
     */
    protected ProfileEducationItem(Parcel in) {
        id = in.readString();
        instituteName = in.readString();
        degree = in.readString();
        fieldStudy = in.readString();
        grade = in.readString();
        yearFrom = in.readString();
        yearTo = in.readString();
        description = in.readString();
    }

    public static final Creator<ProfileEducationItem> CREATOR = new Creator<ProfileEducationItem>() {
        @Override
        public ProfileEducationItem createFromParcel(Parcel in) {
            return new ProfileEducationItem(in);
        }

        @Override
        public ProfileEducationItem[] newArray(int size) {
            return new ProfileEducationItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(instituteName);
        dest.writeString(degree);
        dest.writeString(fieldStudy);
        dest.writeString(grade);
        dest.writeString(yearFrom);
        dest.writeString(yearTo);
        dest.writeString(description);
    }

    /**
     * Kept entries stay in list order; for example, ids "1", "empty", "2" give two items, "1" then
     * "2". A null obj, data or education throws.
     */
    public static ArrayList<ProfileEducationItem> parse(ProfileResponse obj) {
        ArrayList<ProfileEducationItem> items = new ArrayList<ProfileEducationItem>();
        for (ProfileResponse.Education edu : obj.data.education) {
            // The match is exact and case-sensitive, and a null id throws because equals is called
            // on edu.id itself.
            if (!edu.id.equals("empty")) {
                ProfileEducationItem item = new ProfileEducationItem();
                item.id = edu.id;
                item.instituteName = edu.instituteName;
                item.degree = edu.degree;
                item.fieldStudy = edu.fieldStudy;
                item.grade = edu.grade;
                item.yearFrom = edu.yearFrom;
                item.yearTo = edu.yearTo;
                item.description = edu.description;
                items.add(item);
            }
        }
        return items;
    }
}
