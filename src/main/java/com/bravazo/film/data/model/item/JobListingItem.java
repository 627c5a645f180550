/*
 * Represents one entry in a job listing with position, title, area, minimum experience, days left,
 * creation date and status, built by parseItems and Parcelable for passing between components. The
 * Parcel constructor and writeToParcel must keep the same eight-string order.
 */
package com.bravazo.film.data.model.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.bravazo.film.data.model.response.JobListingResponse;

import java.util.ArrayList;
import java.util.List;

public class JobListingItem implements Parcelable {
    public String id;
    public String positionName;
    public String title;
    public String areaName;
    public String minExperience;
    public String dayLeft;
    public String dateCreated;
    public String status;

    /**
     * Reads the eight strings in write order; dateCreated sits seventh, between dayLeft and
     * status.
     */
    protected JobListingItem(Parcel in) {
        id = in.readString();
        positionName = in.readString();
        title = in.readString();
        areaName = in.readString();
        minExperience = in.readString();
        dayLeft = in.readString();
        dateCreated = in.readString();
        status = in.readString();
    }

    public JobListingItem() {
    }

    /**
     * Keep this order in sync with the Parcel constructor; a mismatch reads values into the wrong
     * fields without any error.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(positionName);
        dest.writeString(title);
        dest.writeString(areaName);
        dest.writeString(minExperience);
        dest.writeString(dayLeft);
        dest.writeString(dateCreated);
        dest.writeString(status);
    }

    public static final Creator<JobListingItem> CREATOR = new Creator<JobListingItem>() {
        @Override
        public JobListingItem createFromParcel(Parcel in) {
            return new JobListingItem(in);
        }

        @Override
        public JobListingItem[] newArray(int size) {
            return new JobListingItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Walks data by index in response order and maps each entry's created field to dateCreated; an
     * empty list gives an empty result and null data throws NullPointerException.
     */
    public static List<JobListingItem> parseItems(JobListingResponse apiResponse) {
        List<JobListingItem> items = new ArrayList<>();
        for (int i = 0; i < apiResponse.data.size(); i++) {
            JobListingItem job = new JobListingItem();
            JobListingResponse.Data data = apiResponse.data.get(i);
            job.id = data.id;
            job.positionName = data.positionName;
            job.title = data.title;
            job.areaName = data.areaName;
            job.minExperience = data.minExperience;
            job.dayLeft = data.dayLeft;
            job.dateCreated = data.created;
            job.status = data.status;

            items.add(job);
        }
        return items;
    }
}
