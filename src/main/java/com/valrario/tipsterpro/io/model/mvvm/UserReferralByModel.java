/*
 * Holds the record of the user who referred this account, mapped from JSON by Gson and passed
 * through a Parcel. The layout is an int, four strings, then an int, and the Parcel constructor
 * reads it in the same order that writeToParcel writes it.
 */
package com.valrario.tipsterpro.io.model.mvvm;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserReferralByModel implements Parcelable {

    /**
     * An int user id, unlike the string id used in the user profile, so it is written with
     * writeInt.
     */
    @SerializedName("userId")
    private int mUserId;

    @SerializedName("email")
    private String mEmail;

    @SerializedName("displayName")
    private String mDisplayName;

    @SerializedName("profilePictureUrl")
    private String mProfilePictureUrl;

    @SerializedName("referralCode")
    private String mReferralCode;

    /**
     * Stored as an int and read back with readInt; it stays 0 when the JSON key is missing.
     */
    @SerializedName("referralBy")
    private int mReferralBy;

    /**
     * The read order of user id, email, display name, picture URL, referral code and referralBy
     * mirrors writeToParcel; the two ints sit at the ends, so reordering them would shift every
     * string in between.
     */
    protected UserReferralByModel(Parcel in) {
        mUserId = in.readInt();
        mEmail = in.readString();
        mDisplayName = in.readString();
        mProfilePictureUrl = in.readString();
        mReferralCode = in.readString();
        mReferralBy = in.readInt();
    }

    /**
     * Parcelable requires this field; createFromParcel hands the Parcel to the constructor.
     */
    public static final Parcelable.Creator<UserReferralByModel> CREATOR = new Parcelable.Creator<UserReferralByModel>() {
        @Override
        public UserReferralByModel createFromParcel(Parcel source) {
            return new UserReferralByModel(source);
        }

        @Override
        public UserReferralByModel[] newArray(int size) {
            return new UserReferralByModel[size];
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

    public String getProfilePictureUrl() {
        return mProfilePictureUrl;
    }

    public int getReferralBy() {
        return mReferralBy;
    }

    public String getReferralCode() {
        return mReferralCode;
    }

    public int getUserId() {
        return mUserId;
    }

    /**
     * The flags argument is unused because only ints and strings are written.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(mUserId);
        parcel.writeString(mEmail);
        parcel.writeString(mDisplayName);
        parcel.writeString(mProfilePictureUrl);
        parcel.writeString(mReferralCode);
        parcel.writeInt(mReferralBy);
    }
}
