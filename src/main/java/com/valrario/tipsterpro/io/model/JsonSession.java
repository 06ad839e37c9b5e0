/*
 * Models the session payload built by Gson after sign-in: a cognito block with an identity id and
 * token, an access and refresh token pair, and a user record. The nested static classes mirror
 * nested JSON objects, so one fromJson call fills the whole tree from the session down to linked
 * providers, referrals and win/lose stats. Most members are plain field reads; the user class adds
 * two derived getters, one mapping a missing password timestamp to -1 and one turning a stored
 * provider key into a display name through ProfilePictureProvider and a Context. Absent keys leave
 * objects null, numbers 0 and booleans false.
 */
package com.valrario.tipsterpro.io.model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.valrario.android.io.model.json.TimestampJsonModel;
import com.valrario.tipsterpro.ui.ProfilePictureProvider;

import java.util.List;

public class JsonSession {
    // **************************************************************************
    // * JSON MODEL MEMBERS
    // **************************************************************************

    @SerializedName("cognito")
    private JsonSessionCognito mCognito;

    /**
     * Access and refresh tokens from the "token" key; these are separate from the token held in
     * the cognito block.
     */
    @SerializedName("token")
    private JsonSessionToken mToken;

    /**
     * User record of type JsonSessionUser, a different class from the JsonUser used by the
     * purchase and sign-in models.
     */
    @SerializedName("user")
    private JsonSessionUser mUser;

    // **************************************************************************
    // * Getter and Setter
    // **************************************************************************

    public JsonSessionCognito getCognito() {
        return mCognito;
    }

    public JsonSessionToken getToken() {
        return mToken;
    }

    public JsonSessionUser getUser() {
        return mUser;
    }

    /**
     * One entry of the user's "referral" array, holding the referred person's userId, display
     * name, email and picture URL. It has only getters, so entries stay as parsed.
     */
    public static class JsonReferral {
        // **********************************************************************
        // * JSON MODEL MEMBERS
        // **********************************************************************

        @SerializedName("displayName")
        private String mDisplayName;

        @SerializedName("email")
        private String mEmail;

        @SerializedName("profilePictureUrl")
        private String mProfilePictureUrl;

        @SerializedName("userId")
        private int mUserId;

        // **********************************************************************
        // * Getter and Setter
        // **********************************************************************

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

    /**
     * Parsed from the user's "referralBy" object; it has the same identity fields as JsonReferral
     * plus a referralCode string and an int referralBy, which is 0 when that key is absent.
     */
    public static class JsonReferralBy {
        // **********************************************************************
        // * JSON MODEL MEMBERS
        // **********************************************************************

        @SerializedName("displayName")
        private String mDisplayName;

        @SerializedName("email")
        private String mEmail;

        @SerializedName("profilePictureUrl")
        private String mProfilePictureUrl;

        @SerializedName("referralBy")
        private int mReferralBy;

        @SerializedName("referralCode")
        private String mReferralCode;

        @SerializedName("userId")
        private int mUserId;

        // **********************************************************************
        // * Getter and Setter
        // **********************************************************************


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
    }

    /**
     * Cognito block of the session. Unlike the other nested types it has setters for the identity
     * id and token, so those two can be replaced after parsing while isDataExist keeps its parsed
     * value.
     */
    public static class JsonSessionCognito {
        // **********************************************************************
        // * JSON MODEL MEMBERS
        // **********************************************************************

        @SerializedName("IdentityId")
        private String mIdentityId;

        /**
         * False both when the server sends false and when the key is missing, since Gson leaves an
         * unset primitive at its default.
         */
        @SerializedName("isDataExist")
        private boolean mIsDataExist;

        /**
         * The keys "Token" and "IdentityId" start with capitals, unlike every other key here; Gson
         * matches keys case-sensitively, so changing the case stops these fields from being
         * filled.
         */
        @SerializedName("Token")
        private String mToken;

        // **********************************************************************
        // * Getter and Setter
        // **********************************************************************

        public String getIdentityId() {
            return mIdentityId;
        }

        public String getToken() {
            return mToken;
        }

        public boolean isDataExist() {
            return mIsDataExist;
        }

        public void setIdentityId(String mIdentityId) {
            this.mIdentityId = mIdentityId;
        }

        public void setToken(String mToken) {
            this.mToken = mToken;
        }
    }

    /**
     * Twitter account linked to the user, reached through JsonSessionAccountProviders; its id is a
     * String, unlike the int ids used for users and referrals.
     */
    public static class JsonSessionTwitter {
        // **********************************************************************
        // * JSON MODEL MEMBERS
        // **********************************************************************

        @SerializedName("displayName")
        private String mDisplayName;

        @SerializedName("id")
        private String mId;

        @SerializedName("screenName")
        private String mScreenName;

        // **********************************************************************
        // * Getter and Setter
        // **********************************************************************

        public String getDisplayName() {
            return mDisplayName;
        }

        public String getId() {
            return mId;
        }

        public String getScreenName() {
            return mScreenName;
        }
    }

    /**
     * Facebook account details; same fields as the Google type, kept as its own class so each
     * provider maps to its own JSON key.
     */
    public static class JsonSessionFacebook {
        // **********************************************************************
        // * JSON MODEL MEMBERS
        // **********************************************************************

        @SerializedName("displayName")
        private String mDisplayName;

        @SerializedName("email")
        private String mEmail;

        @SerializedName("gender")
        private String mGender;

        @SerializedName("id")
        private String mId;

        // **********************************************************************
        // * Getter and Setter
        // **********************************************************************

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
    }

    public static class JsonSessionGoogle {
        // **********************************************************************
        // * JSON MODEL MEMBERS
        // **********************************************************************

        @SerializedName("displayName")
        private String mDisplayName;

        @SerializedName("email")
        private String mEmail;

        @SerializedName("gender")
        private String mGender;

        @SerializedName("id")
        private String mId;

        // **********************************************************************
        // * Getter and Setter
        // **********************************************************************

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
    }

    /**
     * Token pair from the session's "token" key; both values are opaque strings passed back
     * unchanged.
     */
    public static class JsonSessionToken {
        // **********************************************************************
        // * JSON MODEL MEMBERS
        // **********************************************************************

        @SerializedName("accessToken")
        private String mAccessToken;

        @SerializedName("refreshToken")
        private String mRefreshToken;

        // **********************************************************************
        // * Getter and Setter
        // **********************************************************************

        public String getAccessToken() {
            return mAccessToken;
        }

        public String getRefreshToken() {
            return mRefreshToken;
        }
    }

    /**
     * Groups the linked sign-in providers by key. Any provider key missing from the JSON leaves
     * its getter returning null, so callers must check each provider before reading from it.
     */
    public static class JsonSessionAccountProviders {
        // **********************************************************************
        // * JSON MODEL MEMBERS
        // **********************************************************************

        @SerializedName("facebook")
        private JsonSessionFacebook mFacebook;

        @SerializedName("google")
        private JsonSessionGoogle mGoogle;

        @SerializedName("twitter")
        private JsonSessionTwitter mTwitter;

        // **********************************************************************
        // * Getter and Setter
        // **********************************************************************

        public JsonSessionFacebook getFacebook() {
            return mFacebook;
        }

        public JsonSessionGoogle getGoogle() {
            return mGoogle;
        }

        public JsonSessionTwitter getTwitter() {
            return mTwitter;
        }
    }

    /**
     * Win and lose counts for the user. The setters overwrite either count on the parsed object,
     * for example setting win from 3 to 4, without building a new session.
     */
    public static class JsonWinLoseStats {
        // **********************************************************************
        // * JSON MODEL MEMBERS
        // **********************************************************************

        @SerializedName("lose")
        private int mLose;

        @SerializedName("win")
        private int mWin;

        // **********************************************************************
        // * Getter and Setter
        // **********************************************************************

        public int getLose() {
            return mLose;
        }

        public int getWin() {
            return mWin;
        }

        public void setLose(int mLose) {
            this.mLose = mLose;
        }

        public void setWin(int mWin) {
            this.mWin = mWin;
        }
    }

    /**
     * User record inside the session. Timestamps are TimestampJsonModel objects, and most fields
     * have setters so the record can be changed in place after parsing; coin, referralBy,
     * referralCode and referrals have getters only.
     */
    public static class JsonSessionUser {
        // **********************************************************************
        // * JSON MODEL MEMBERS
        // **********************************************************************

        @SerializedName("accountProviders")
        private JsonSessionAccountProviders mAccountProviders;

        /**
         * Coin balance as an int; 0 if the key is missing, and there is no setter to change it.
         */
        @SerializedName("coin")
        private int mCoin;

        @SerializedName("createAt")
        private TimestampJsonModel mCreateAt;

        @SerializedName("displayName")
        private String mDisplayName;

        @SerializedName("email")
        private String mEmail;

        @SerializedName("id")
        private int mId;

        @SerializedName("passwordUpdatedAt")
        private TimestampJsonModel mPasswordUpdatedAt;

        @SerializedName("pendingEmail")
        private String mPendingEmail;

        /**
         * Stored as the raw provider key from the JSON; getProfilePictureProviderName maps it to a
         * display string.
         */
        @SerializedName("profilePictureProvider")
        private String mProfilePictureProvider;

        @SerializedName("profilePictureUrl")
        private String mProfilePictureUrl;

        @SerializedName("referralBy")
        private JsonReferralBy mReferralBy;

        @SerializedName("referralCode")
        private String mReferralCode;

        /**
         * The JSON key is the singular "referral" even though it holds an array; the list is null,
         * not empty, when the key is absent.
         */
        @SerializedName("referral")
        private List<JsonReferral> mReferrals;

        /**
         * Good and bad reputation are separate int counters, each 0 when its key is missing.
         */
        @SerializedName("reputationBad")
        private int mReputationBad;

        @SerializedName("reputationGood")
        private int mReputationGood;

        @SerializedName("stats")
        private JsonWinLoseStats mStats;

        @SerializedName("updateAt")
        private TimestampJsonModel mUpdateAt;

        // **********************************************************************
        // * Getter and Setter
        // **********************************************************************

        public JsonSessionAccountProviders getAccountProviders() {
            return mAccountProviders;
        }

        public int getCoin() {
            return mCoin;
        }

        public TimestampJsonModel getCreateAt() {
            return mCreateAt;
        }

        public String getDisplayName() {
            return mDisplayName;
        }

        public String getEmail() {
            return mEmail;
        }

        public int getId() {
            return mId;
        }

        /**
         * Returns the password update time in milliseconds taken from the timestamp model, or -1
         * when the key was absent. For example, a JSON with no passwordUpdatedAt gives -1, so
         * callers can tell "not set" apart from a real time without a null check.
         */
        public long getPasswordUpdatedAt() {
            if ( mPasswordUpdatedAt == null) {
                return -1;
            }
            return mPasswordUpdatedAt.getMilliSec();
        }

        public String getPendingEmail() {
            return mPendingEmail;
        }

        /**
         * Looks up the stored key with ProfilePictureProvider.get and asks the provider it finds
         * for its display name, which needs a Context. When get returns null this method returns
         * an empty string instead, so callers never receive null.
         */
        public String getProfilePictureProviderName(Context context) {
            ProfilePictureProvider profilePictureProvider = ProfilePictureProvider.get(mProfilePictureProvider);
            if ( profilePictureProvider != null ) {
                return profilePictureProvider.getDisplayName(context);
            }
            else {
                return "";
            }
        }

        public String getProfilePictureUrl() {
            return mProfilePictureUrl;
        }

        public JsonReferralBy getReferralBy() {
            return mReferralBy;
        }

        public String getReferralCode() {
            return mReferralCode;
        }

        /**
         * Returns the parsed list itself, so any change a caller makes to it also changes this
         * object's list.
         */
        public List<JsonReferral> getReferrals() {
            return mReferrals;
        }

        public int getReputationBad() {
            return mReputationBad;
        }

        public int getReputationGood() {
            return mReputationGood;
        }

        public JsonWinLoseStats getStats() {
            return mStats;
        }

        public TimestampJsonModel getUpdateAt() {
            return mUpdateAt;
        }

        /**
         * The setters only assign the field with no checks, so passing null clears that part of
         * the record.
         */
        public void setAccountProviders(JsonSessionAccountProviders mAccountProviders) {
            this.mAccountProviders = mAccountProviders;
        }

        public void setCreateAt(TimestampJsonModel mCreateAt) {
            this.mCreateAt = mCreateAt;
        }

        public void setDisplayName(String mDisplayName) {
            this.mDisplayName = mDisplayName;
        }

        public void setEmail(String mEmail) {
            this.mEmail = mEmail;
        }

        public void setId(int mId) {
            this.mId = mId;
        }

        public void setPasswordUpdatedAt(TimestampJsonModel mPasswordUpdatedAt) {
            this.mPasswordUpdatedAt = mPasswordUpdatedAt;
        }

        public void setPendingEmail(String mPendingEmail) {
            this.mPendingEmail = mPendingEmail;
        }

        public void setProfilePictureProvider(String mProfilePictureProvider) {
            this.mProfilePictureProvider = mProfilePictureProvider;
        }

        public void setProfilePictureUrl(String mProfilePictureUrl) {
            this.mProfilePictureUrl = mProfilePictureUrl;
        }

        public void setReputationBad(int mReputationBad) {
            this.mReputationBad = mReputationBad;
        }

        public void setReputationGood(int mReputationGood) {
            this.mReputationGood = mReputationGood;
        }

        public void setStats(JsonWinLoseStats mStats) {
            this.mStats = mStats;
        }

        public void setUpdateAt(TimestampJsonModel mUpdateAt) {
            this.mUpdateAt = mUpdateAt;
        }
    }
}
