/*
 * Holds a leaderboard entry as an id and a reward string, built in bulk from a LeaderboardResponse
 * and Parcelable for passing between components.
 */
package com.bravazo.film.data.model.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.bravazo.film.data.model.response.LeaderboardResponse;

import java.util.ArrayList;
import java.util.List;

public class LeaderboardItem implements Parcelable {
    public String id;
    public String reward;

    public LeaderboardItem() {
    }

    /**
     * Reads id then reward, the order writeToParcel writes them.
     */
    protected LeaderboardItem(Parcel in) {
        id = in.readString();
        reward = in.readString();
    }

    public static final Creator<LeaderboardItem> CREATOR = new Creator<LeaderboardItem>() {
        @Override
        public LeaderboardItem createFromParcel(Parcel in) {
            return new LeaderboardItem(in);
        }

        @Override
        public LeaderboardItem[] newArray(int size) {
            return new LeaderboardItem[size];
        }
    };

    /**
     * Creates one item per data entry in response order; empty data yields an empty list.
     */
    public static List<LeaderboardItem> parse(LeaderboardResponse apiResponse) {
        List<LeaderboardItem> items = new ArrayList<>();
        for (LeaderboardResponse.Data data : apiResponse.data) {
            LeaderboardItem reward = new LeaderboardItem();
            reward.id = data.id;
            reward.reward = data.reward;
            items.add(reward);
        }

        return items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id first and reward second; either may be null, which readString returns as null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(reward);
    }
}
