/*
 * Flattens one ProfileResponse into a single Parcelable record of account and personal details.
 * parse takes names, email, gender and photo URL from data.basic; birth details, address,
 * religion, zip and body size from data.profile; and bbm and phone from the data.contact list.
 * writeToParcel and the Parcel constructor handle fifteen strings in one fixed order, with bbm and
 * phone between religion and zip, so both must change together.
 */
package com.bravazo.film.data.model.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.bravazo.film.data.model.response.ProfileResponse;

public class ProfileBasicItem implements Parcelable {
    public String id, firstName, lastName, email, gender, photoUrl, birthDate, birthPlace, address, religion, bbm, phone, zip, height, weight;

    public ProfileBasicItem() {

    }

    /**
     * obj, obj.data, data.basic, data.profile and data.contact must all be non-null, or a
     * NullPointerException is thrown; nothing here checks them.
     */
    public static ProfileBasicItem parse(ProfileResponse obj) {
        ProfileBasicItem item = new ProfileBasicItem();
        item.id = obj.data.basic.id;
        item.firstName = obj.data.basic.firstname;
        item.lastName = obj.data.basic.lastname;
        item.email = obj.data.basic.email;
        item.gender = obj.data.basic.gender;
        item.photoUrl = obj.data.basic.photoUrl;

        item.birthDate = obj.data.profile.birthDate;
        item.birthPlace = obj.data.profile.birthPlace;
        item.address = obj.data.profile.address;
        item.religion = obj.data.profile.religion;

        item.zip = obj.data.profile.zip;
        item.height = obj.data.profile.height;
        item.weight = obj.data.profile.weight;
        // The later contact of a type overwrites an earlier one. A contact whose type is neither
        // bbm nor phone sets a field still unread to "", and keeps one already read. With no
        // contacts at all, both fields stay null.
        for (ProfileResponse.Contact contact : obj.data.contact) {
            // A contact with a null types throws here. The match ignores case, so "Phone" and
            // "PHONE" both count. Example: contacts phone=1 then fax=2 give phone "1" and bbm "".
            if (contact.types.equalsIgnoreCase("bbm")) {
                item.bbm = contact.value;
            } else if (contact.types.equalsIgnoreCase("phone")) {
                item.phone = contact.value;
            } else {
                if (item.bbm == null) item.bbm = "";
                if (item.phone == null) item.phone = "";
            }
        }
        return item;
    }

    /**
     * Reads fields in the exact order writeToParcel writes them. Parcel strings carry no names, so
     * a mismatch would shift every later field.
     */
    protected ProfileBasicItem(Parcel in) {
        id = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        email = in.readString();
        gender = in.readString();
        photoUrl = in.readString();
        birthDate = in.readString();
        birthPlace = in.readString();
        address = in.readString();
        religion = in.readString();
        bbm = in.readString();
        phone = in.readString();
        zip = in.readString();
        height = in.readString();
        weight = in.readString();
    }

    public static final Creator<ProfileBasicItem> CREATOR = new Creator<ProfileBasicItem>() {
        @Override
        public ProfileBasicItem createFromParcel(Parcel in) {
            return new ProfileBasicItem(in);
        }

        @Override
        public ProfileBasicItem[] newArray(int size) {
            return new ProfileBasicItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id comes first and weight last; keep this in step with the Parcel constructor.
        dest.writeString(id);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(email);
        dest.writeString(gender);
        dest.writeString(photoUrl);
        dest.writeString(birthDate);
        dest.writeString(birthPlace);
        dest.writeString(address);
        dest.writeString(religion);
        dest.writeString(bbm);
        dest.writeString(phone);
        dest.writeString(zip);
        dest.writeString(height);
        dest.writeString(weight);
    }
}
