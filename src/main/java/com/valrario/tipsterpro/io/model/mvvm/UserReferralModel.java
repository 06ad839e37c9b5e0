/*
 * Holds one referred user's id, email, display name and picture URL, filled only by Gson and
 * exposed through read-only getters; unlike the other models here, it does not implement
 * Parcelable.
 */
package com.valrario.tipsterpro.io.model.mvvm;

import com.google.gson.annotations.SerializedName;

public class UserReferralModel {

    /**
     * A numeric user id that stays 0 when the JSON lacks it.
     */
    @SerializedName("userId")
    private int mUserId;

    @SerializedName("email")
    private String mEmail;

    @SerializedName("displayName")
    private String mDisplayName;

    @SerializedName("profilePictureUrl")
    private String mProfilePictureUrl;

    public String getDisplayName() {
        return mDisplayName;
    }

    public String getEmail() {
        return mEmail;
    }

    public String getProfilePictureUrl() {
        return mProfilePictureUrl;
    }

    public int getUserId() {
        return mUserId;
    }
}
