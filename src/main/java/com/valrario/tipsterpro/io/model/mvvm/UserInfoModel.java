/*
 * Holds a user's profile as read from JSON by Gson: identity, reputation counts, profile picture,
 * timestamps, referral data, linked accounts and a coin balance. It can also be sent through a
 * Parcel, where writeToParcel and the Parcel constructor must handle all sixteen fields in the
 * same order and with the same read and write calls. Nested account and referrer records travel as
 * Parcelables, timestamps as Serializable objects, and referrals as a list. The timestamp getters
 * turn the stored timestamp objects into milliseconds, and the picture provider getter turns a
 * stored name into display text through ProfilePictureProvider.
 */
package com.valrario.tipsterpro.io.model.mvvm;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.valrario.android.io.model.json.TimestampJsonModel;
import com.valrario.tipsterpro.ui.ProfilePictureProvider;

import java.util.ArrayList;
import java.util.List;

public class UserInfoModel implements Parcelable {

    @SerializedName("id")
    private String mId;

    @SerializedName("email")
    private String mEmail;

    @SerializedName("displayName")
    private String mDisplayName;

    /**
     * Gson leaves a primitive count at 0 when its key is missing from the JSON.
     */
    @SerializedName("reputationGood")
    private int mReputationGood;

    @SerializedName("reputationBad")
    private int mReputationBad;

    @SerializedName("pendingEmail")
    private String mPendingEmail;

    @SerializedName("profilePictureUrl")
    private String mProfilePictureUrl;

    @SerializedName("profilePictureProvider")
    private String mProfilePictureProvider;

    /**
     * The timestamp fields travel by writeSerializable, so TimestampJsonModel must stay
     * Serializable or the Parcel code will not compile.
     */
    @SerializedName("createAt")
    private TimestampJsonModel mCreateAt;

    @SerializedName("updateAt")
    private TimestampJsonModel mUpdateAt;

    @SerializedName("referralCode")
    private String mReferralCode;

    @SerializedName("passwordUpdatedAt")
    private TimestampJsonModel mPasswordUpdatedAt;

    @SerializedName("accountProviders")
    private UserAccountProvidersModel mAccountProviders;

    @SerializedName("coin")
    private int mCoin;

    @SerializedName("referralBy")
    private UserReferralByModel mReferralBy;

    /**
     * From Parcel this list is never null, but when Gson builds the object and the referral key is
     * missing it stays null.
     */
    @SerializedName("referral")
    private List<UserReferralModel> mReferrals;

    /**
     * Every read here must match the matching write in writeToParcel in both position and kind
     * (string, int, Serializable, Parcelable, list), since the Parcel stores values back to back
     * with no names.
     */
    protected UserInfoModel(Parcel in) {
        mId = in.readString();
        mEmail = in.readString();
        mDisplayName = in.readString();
        mReputationGood = in.readInt();
        mReputationBad = in.readInt();
        mPendingEmail = in.readString();
        mProfilePictureUrl = in.readString();
        mProfilePictureProvider = in.readString();
        mCreateAt = (TimestampJsonModel) in.readSerializable();
        mUpdateAt = (TimestampJsonModel) in.readSerializable();
        mReferralCode = in.readString();
        mPasswordUpdatedAt = (TimestampJsonModel) in.readSerializable();
        mAccountProviders = in.readParcelable(UserAccountProvidersModel.class.getClassLoader());
        mCoin = in.readInt();
        mReferralBy = in.readParcelable(UserReferralByModel.class.getClassLoader());

        // readList adds items to the list it is given, so a fresh empty list is made first.
        mReferrals = new ArrayList<>();
        in.readList(mReferrals, UserReferralModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<UserInfoModel> CREATOR = new Parcelable.Creator<UserInfoModel>() {
        @Override
        public UserInfoModel createFromParcel(Parcel source) {
            return new UserInfoModel(source);
        }

        @Override
        public UserInfoModel[] newArray(int size) {
            return new UserInfoModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public UserAccountProvidersModel getAccountProviders() {
        return mAccountProviders;
    }

    public int getCoin() {
        return mCoin;
    }

    /**
     * Needs createAt to be present; the value is dereferenced with no null check, and the same
     * holds for the other two timestamp getters.
     */
    public long getCreateAt() {
        return mCreateAt.getMilliSec();
    }

    public String getDisplayName() {
        return mDisplayName;
    }

    public String getEmail() {
        return mEmail;
    }

    public String getId() {
        return mId;
    }

    public long getPasswordUpdatedAt() {
        return mPasswordUpdatedAt.getMilliSec();
    }

    public String getPendingEmail() {
        return mPendingEmail;
    }

    /**
     * Looks up the stored provider name and returns its localized display name, or an empty
     * string, never null, when the lookup finds no provider.
     */
    public String getProfilePictureProviderName(Context context) {
        ProfilePictureProvider profilePictureProvider = ProfilePictureProvider.get(mProfilePictureProvider);
        if (profilePictureProvider != null) {
            return profilePictureProvider.getDisplayName(context);
        }
        return "";
    }

    public String getProfilePictureUrl() {
        return mProfilePictureUrl;
    }

    public UserReferralByModel getReferralBy() {
        return mReferralBy;
    }

    public String getReferralCode() {
        return mReferralCode;
    }

    public List<UserReferralModel> getReferrals() {
        return mReferrals;
    }

    public int getReputationBad() {
        return mReputationBad;
    }

    public int getReputationGood() {
        return mReputationGood;
    }

    public long getUpdateAt() {
        return mUpdateAt.getMilliSec();
    }

    /**
     * The flags argument is passed on to the nested Parcelables so they are written with the same
     * flags.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(mId);
        parcel.writeString(mEmail);
        parcel.writeString(mDisplayName);
        parcel.writeInt(mReputationGood);
        parcel.writeInt(mReputationBad);
        parcel.writeString(mPendingEmail);
        parcel.writeString(mProfilePictureUrl);
        parcel.writeString(mProfilePictureProvider);
        parcel.writeSerializable(mCreateAt);
        parcel.writeSerializable(mUpdateAt);
        parcel.writeString(mReferralCode);
        parcel.writeSerializable(mPasswordUpdatedAt);
        parcel.writeParcelable(mAccountProviders, i);
        parcel.writeInt(mCoin);
        parcel.writeParcelable(mReferralBy, i);
        parcel.writeList(mReferrals);
    }
}
