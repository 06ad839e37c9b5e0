/*
 * Groups the Google and Facebook account records under one JSON object and passes both through a
 * Parcel as nested Parcelables. Either entry may be null when the JSON lacks that provider.
 */
package com.valrario.tipsterpro.io.model.mvvm;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserAccountProvidersModel implements Parcelable {

    @SerializedName("google")
    private UserAccountGoogleModel mGoogle;

    @SerializedName("facebook")
    private UserAccountFacebookModel mFacebook;

    /**
     * Each readParcelable gets the nested type's class loader so the right CREATOR can be found;
     * Google is read before Facebook, matching writeToParcel.
     */
    protected UserAccountProvidersModel(Parcel in) {
        mGoogle = in.readParcelable(UserAccountGoogleModel.class.getClassLoader());
        mFacebook = in.readParcelable(UserAccountFacebookModel.class.getClassLoader());
    }

    /**
     * Parcelable requires this field; the constructor does the actual reading.
     */
    public static final Parcelable.Creator<UserAccountProvidersModel> CREATOR =
            new Parcelable.Creator<UserAccountProvidersModel>() {
                @Override
                public UserAccountProvidersModel createFromParcel(Parcel source) {
                    return new UserAccountProvidersModel(source);
                }

                @Override
                public UserAccountProvidersModel[] newArray(int size) {
                    return new UserAccountProvidersModel[size];
                }
            };

    @Override
    public int describeContents() {
        return 0;
    }

    public UserAccountFacebookModel getFacebook() {
        return mFacebook;
    }

    public UserAccountGoogleModel getGoogle() {
        return mGoogle;
    }

    /**
     * writeParcelable also records a null entry, so a missing provider comes back as null instead
     * of shifting the later read.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(mGoogle, i);
        parcel.writeParcelable(mFacebook, i);
    }
}
