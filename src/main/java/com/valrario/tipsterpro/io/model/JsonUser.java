/*
 * Maps one user record from JSON through Gson, using the SerializedName key on each field, and
 * exposes it through getters. The three leader-board getters all go through getLeaderBoardAll, so
 * a missing leaderboard or a missing all-time block yields 0 instead of failing. Following and
 * subscription state live in nested objects that may be absent. The boolean readers treat absence
 * as false, and the boolean setters only act once setFollowingInfo or setSubscribeInfo has
 * supplied an object.
 */
package com.valrario.tipsterpro.io.model;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * StateModel is not Serializable, so Java serialization does not write its entry state. On read
 * that state is left null, which getEntryState reports as SUCCESS. JsonUserLeaderBoard and
 * JsonUserStatistics implement Serializable so the leaderboard field can be written.
 */
public class JsonUser extends StateModel implements Serializable {

    /**
     * Returns the all-time statistics block, or null when either the leaderboard object or its all
     * entry is missing; the getters below turn that null into 0.
     */
    private @Nullable
    JsonUserStatistics getLeaderBoardAll() {
        if (mLeaderBoard == null || mLeaderBoard.getAll() == null ) {
            return null;
        }
        else {
            return mLeaderBoard.getAll();
        }
    }

    @SerializedName("userId")                   private String mUserId;
    @SerializedName("displayName")              private String mDisplayName;
    @SerializedName("email")                    private String mEmail;
    @SerializedName("diamond")                  private float mDiamond;
    @SerializedName("isFreeUnlock")             private boolean mIsFreeUnlock;
    @SerializedName("description")              private String mDescription;
    @SerializedName("profilePictureUrl")        private String mProfilePictureUrl;
    @SerializedName("profilePictureProvider")   private String mProfilePictureProvider;
    @SerializedName("userType")                 private String mUserType;
    @SerializedName("openPrediction")           private int mOpenPrediction;
    @SerializedName("level")                    private int mLevel;
    @SerializedName("performance")              private float mPerformance;
    @SerializedName("leaderboard")              private JsonUserLeaderBoard mLeaderBoard;
    @SerializedName("isEmailVerify")            private boolean mIsEmailVerify;
    @SerializedName("referralKey")              private String mReferralKey;
    @SerializedName("passwordUpdatedAt")        private long mPasswordUpdatedAt;
    @SerializedName("createdAt")                private long mCreatedAt;
    @SerializedName("updatedAt")                private long mUpdatedAt;
    @SerializedName("pendingEmail")             private @Nullable String mPendingEmail;
    @SerializedName("subscription")             private @Nullable JsonSubscribe mSubscribe;
    @SerializedName("following")                private @Nullable JsonFollowingInfo mFollowingInfo;

    public long getCreatedAt() {
        return mCreatedAt;
    }

    public String getDescription() {
        return mDescription;
    }

    public float getDiamond() {
        return mDiamond;
    }

    public String getDisplayName() {
        return mDisplayName;
    }

    public String getEmail() {
        return mEmail;
    }

    public JsonFollowingInfo getFollowingInfo() {
        return mFollowingInfo;
    }

    public JsonUserLeaderBoard getLeaderBoard() {
        return mLeaderBoard;
    }

    /**
     * Widens the stored float hit rate to double; returns 0 when no all-time statistics exist.
     */
    public double getLeaderBoardAllHitRate() {
        JsonUserStatistics jsonUserStatistics = getLeaderBoardAll();
        if (jsonUserStatistics == null) {
            return 0;
        }

        return jsonUserStatistics.getHitRate();
    }

    /**
     * Returns the all-time PL as a double, or 0 when the leaderboard or its all block is missing.
     */
    public double getLeaderBoardAllPL() {
        JsonUserStatistics jsonUserStatistics = getLeaderBoardAll();
        if (jsonUserStatistics == null) {
            return 0;
        }

        return jsonUserStatistics.getPL();
    }

    /**
     * Reads totalTips, which JsonUserStatistics stores as a float and truncates to int, so 12.9
     * becomes 12; returns 0 when statistics are missing.
     */
    public int getLeaderBoardAllTotalBet() {
        JsonUserStatistics jsonUserStatistics = getLeaderBoardAll();
        if (jsonUserStatistics == null) {
            return 0;
        }

        return jsonUserStatistics.getTotalTips();
    }

    public int getLevel() {
        return mLevel;
    }

    public int getOpenPrediction() {
        return mOpenPrediction;
    }

    public long getPasswordUpdatedAt() {
        return mPasswordUpdatedAt;
    }

    public String getPendingEmail() {
        return mPendingEmail;
    }

    public float getPerformance() {
        return mPerformance;
    }

    public String getProfilePictureProvider() {
        return mProfilePictureProvider;
    }

    public String getProfilePictureUrl() {
        return mProfilePictureUrl;
    }

    public String getReferralKey() {
        return mReferralKey;
    }

    public JsonSubscribe getSubscribeInfo() {
        return mSubscribe;
    }

    public long getUpdatedAt() {
        return mUpdatedAt;
    }

    public String getUserId() {
        return mUserId;
    }

    public String getUserType() {
        return mUserType;
    }

    public boolean isEmailVerify() {
        return mIsEmailVerify;
    }

    /**
     * False both when no following object was received and when that object says not following.
     */
    public boolean isFollowing() {
        return mFollowingInfo != null && mFollowingInfo.isFollowing();
    }

    public boolean isFreeUnlock() {
        return mIsFreeUnlock;
    }

    /**
     * Same rule as isFollowing: a missing subscription object counts as not subscribing.
     */
    public boolean isSubscribing() {
        return mSubscribe != null && mSubscribe.isSubscribe();
    }

    /**
     * Does nothing when no following object exists, so the flag is dropped unless setFollowingInfo
     * was called first, and isFollowing keeps returning false.
     */
    public void setFollowing(boolean following) {
        if (mFollowingInfo == null)
            return;
        mFollowingInfo.setFollowing(following);
    }

    public void setFollowingInfo(JsonFollowingInfo followingInfo) {
        mFollowingInfo = followingInfo;
    }

    public void setSubscribeInfo(JsonSubscribe subscribe) {
        mSubscribe = subscribe;
    }

    /**
     * Like setFollowing, this only changes an existing subscription object and is ignored while
     * mSubscribe is null.
     */
    public void setSubscribing(boolean subscribing) {

        if (mSubscribe == null)
            return;
        mSubscribe.setSubscribe(subscribing);
    }
}
