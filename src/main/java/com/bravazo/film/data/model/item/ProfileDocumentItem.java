/*
 * Turns the document list of a ProfileResponse into Parcelable items, skipping placeholder entries
 * whose id is "empty". Each kept document's seven string fields are copied unchanged.
 * writeToParcel and the Parcel constructor share one field order, with id first and notes last.
 */
package com.bravazo.film.data.model.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.bravazo.film.data.model.response.ProfileResponse;

import java.util.ArrayList;

public class ProfileDocumentItem implements Parcelable {


    public static final Creator<ProfileDocumentItem> CREATOR = new Creator<ProfileDocumentItem>() {
        @Override
        public ProfileDocumentItem createFromParcel(Parcel in) {
            return new ProfileDocumentItem(in);
        }

        @Override
        public ProfileDocumentItem[] newArray(int size) {
            return new ProfileDocumentItem[size];
        }
    };
    public String id, title, pathFile, assetFile, mimeType, size, notes;

    public ProfileDocumentItem() {

    }

    /**
     * Keeps the order of data.document. A list holding only "empty" entries gives an empty result,
     * and a null obj, data or document throws.
     */
    public static ArrayList<ProfileDocumentItem> parse(ProfileResponse obj) {
        ArrayList<ProfileDocumentItem> items = new ArrayList<ProfileDocumentItem>();
        for (ProfileResponse.Document doc : obj.data.document) {
            // The match is exact and case-sensitive, so "Empty" is kept; a document with a null id
            // throws here.
            if (!doc.id.equals("empty")) {
                ProfileDocumentItem item = new ProfileDocumentItem();
                item.id = doc.id;
                item.title = doc.title;
                item.pathFile = doc.pathFile;
                item.assetFile = doc.assetFile;
                item.mimeType = doc.mimeType;
                item.size = doc.size;
                item.notes = doc.notes;
                items.add(item);
            }

        }
        return items;
    }

    /**
     * Mirrors writeToParcel's order field for field, because a Parcel is read back by position.
     */
    protected ProfileDocumentItem(Parcel in) {
        id = in.readString();
        title = in.readString();
        pathFile = in.readString();
        assetFile = in.readString();
        mimeType = in.readString();
        size = in.readString();
        notes = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(pathFile);
        dest.writeString(assetFile);
        dest.writeString(mimeType);
        dest.writeString(size);
        dest.writeString(notes);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
