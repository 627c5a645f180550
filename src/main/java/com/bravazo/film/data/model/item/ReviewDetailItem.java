/*
 * Maps the review details of a MovieReviewResponse to Parcelable review rows that can be handed
 * between Android components. parse walks data.data.detail and renames the camel-case response
 * fields (userId, userName, userImage) to the snake-case fields here; the Parcel constructor and
 * writeToParcel then carry all six strings.
 */
package com.bravazo.film.data.model.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.bravazo.film.data.model.response.MovieReviewResponse;

import java.util.ArrayList;
import java.util.List;

public class ReviewDetailItem implements Parcelable {
    public String user_id;
    public String review;
    public String rating;
    public String user_name;
    public String created;
    public String user_image;

    public ReviewDetailItem(){}

    /**
     * Read order must stay identical to writeToParcel: user_id, review, rating, user_name,
     * created, user_image.
     */
    protected ReviewDetailItem(Parcel in) {
        user_id = in.readString();
        review = in.readString();
        rating = in.readString();
        user_name = in.readString();
        created = in.readString();
        user_image = in.readString();
    }

    /**
     * Lets Parcel-based APIs recreate items through the constructor above; newArray only
     * allocates, leaving every slot null.
     */
    public static final Creator<ReviewDetailItem> CREATOR = new Creator<ReviewDetailItem>() {
        @Override
        public ReviewDetailItem createFromParcel(Parcel in) {
            return new ReviewDetailItem(in);
        }

        @Override
        public ReviewDetailItem[] newArray(int size) {
            return new ReviewDetailItem[size];
        }
    };

    /**
     * Produces one item per detail entry, in response order; rating and created are kept as
     * strings with no parsing.
     */
    public static List<ReviewDetailItem> parse(MovieReviewResponse data){
        List<ReviewDetailItem> dataOut = new ArrayList<>();
        for (MovieReviewResponse.Details item : data.data.detail){
            ReviewDetailItem parse = new ReviewDetailItem();

            parse.user_id = item.userId;
            parse.review = item.review;
            parse.rating = item.rating;
            parse.created = item.created;
            parse.user_name = item.userName;
            parse.user_image = item.userImage;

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
        dest.writeString(user_id);
        dest.writeString(review);
        dest.writeString(rating);
        dest.writeString(user_name);
        dest.writeString(created);
        dest.writeString(user_image);
    }
}
