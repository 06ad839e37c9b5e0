/*
 * Holds a Google-linked account record with the same four JSON-mapped strings and the same Parcel
 * layout as the Facebook account model. The Parcel constructor reads them back in the order
 * writeToParcel writes them, and CREATOR lets Android rebuild instances from a Parcel.
 */
package com.valrario.tipsterpro.io.model.mvvm;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserAccountGoogleModel implements Parcelable {

    @SerializedName("id")
    private String mId;

    @SerializedName("displayName")
    private String mDisplayName;

    @SerializedName("email")
    private String mEmail;

    @SerializedName("gender")
    private String mGender;

    /**
     * Reads id, display name, email and gender in that order, mirroring writeToParcel; a change to
     * either side must be made to both.
     */
    protected UserAccountGoogleModel(Parcel in) {
        mId = in.readString();
        mDisplayName = in.readString();
        mEmail = in.readString();
        mGender = in.readString();
    }

    /**
     * Parcelable requires this field; newArray gives an array of null slots that the caller fills.
     */
    public static final Parcelable.Creator<UserAccountGoogleModel> CREATOR =
            new Parcelable.Creator<UserAccountGoogleModel>() {
                @Override
                public UserAccountGoogleModel createFromParcel(Parcel source) {
                    return new UserAccountGoogleModel(source);
                }

                @Override
                public UserAccountGoogleModel[] newArray(int size) {
                    return new UserAccountGoogleModel[size];
                }
            };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDisplayName() {
        return mDisplayName;
    }

    public String getEmail() {
        return mEmail;
    }

    public String getGender() {
        return mGender;
    }

    public String getId() {
        return mId;
    }

    /**
     * The flags argument is unused because only plain strings are written.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(mId);
        parcel.writeString(mDisplayName);
        parcel.writeString(mEmail);
        parcel.writeString(mGender);
    }
}
