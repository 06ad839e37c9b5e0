/*
 * Keeps the signed-in user's profile and tokens in a private SharedPreferences file and mirrors
 * them in a static SimpleUserModel cache that getters fill lazily. Sign-in and profile updates
 * write the non-null input fields to the file, rebuild the cache from it and set the UAirship
 * named user from the cached id. They may also broadcast a user-state-changed intent. signOut
 * clears the file, the daily-login and currency data, the cache and the named user, then
 * broadcasts. Getters without a Context read only the cache, so they see a user only after a
 * context-taking call has loaded it.
 */
package com.valrario.tipsterpro.common.util;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;

import com.valrario.tipsterpro.common.Const;
import com.valrario.tipsterpro.common.helper.DailyLoginHelper;
import com.valrario.tipsterpro.common.helper.currency.CurrencyUtils;
import com.valrario.tipsterpro.io.model.JsonFollowingInfo;
import com.valrario.tipsterpro.io.model.JsonSignInUser;
import com.valrario.tipsterpro.io.model.JsonUser;
import com.valrario.tipsterpro.ui.user.signin.SignInActivity;
import com.urbanairship.UAirship;

public class UserUtils {

    /**
     * Name of the private preferences file holding every FIELD_ key below; signOut clears the
     * whole file.
     */
    private static final String PREF_NAME = "pref_user";

    /**
     * Returned by getCurrentUserId whenever no user is cached.
     */
    private static final String DEFAULT_USER_ID = "-1";

    /**
     * Used to notify whether user sign in state changed
     */
    private static final String ACTION_USER_STATE_CHANGED = "action.user_state_changed";

    // preference keys
    private static final String FIELD_USER_ID = "userId";
    private static final String FIELD_EMAIL = "email";
    private static final String FIELD_DISPLAY_NAME = "displayName";
    private static final String FIELD_DESCRIPTION = "description";
    private static final String FIELD_PROFILE_PICTURE_URL = "profilePictureUrl";
    private static final String FIELD_REFERRAL_KEY = "referralKey";
    private static final String FIELD_ACCESS_TOKEN = "accessToken";
    private static final String FIELD_REFRESH_TOKEN = "refreshToken";
    private static final String FIELD_LEVEL = "level";
    private static final String FIELD_FOLLOWING_AMOUNT = "followingAmount";
    private static final String FIELD_FOLLOWER_AMOUNT = "followerAmount";

    /**
     * Process-wide cache shared by all static methods; null means either not loaded yet or no user
     * id stored, so while signed out each context-taking call rereads the preferences.
     */
    private static SimpleUserModel sUser;

    private static SharedPreferences getSharePref(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Retrieve current user sign in state
     */
    public static boolean isSignIn(Context context, boolean startSignIn) {
        // from() yields null when the file has no user id, so the cache stays null and this branch
        // runs again on the next call.
        if (sUser == null) {
            sUser = SimpleUserModel.from(getSharePref(context));

        }

        // The sign-in screen is launched only on request and only after the load above found no
        // user; the method still returns false, so the launch does not count as signing in.
        if (startSignIn && sUser == null) {
            context.startActivity(new Intent(context, SignInActivity.class));
        }

        return sUser != null;
    }

    public static boolean isSignIn(Context context) {
        return isSignIn(context, false);
    }

    public static SimpleUserModel getUser(Context context) {
        // With a null context nothing is read and the current cache, possibly null, is returned.
        if (sUser == null && context != null) {
            sUser = SimpleUserModel.from(getSharePref(context));
        }

        return sUser;
    }

    public static String getAccessToken() {
        // Passes a null context, so a token is returned only if an earlier context-taking call
        // already filled the cache.
        return getAccessToken(null);
    }

    public static String getAccessToken(Context context) {
        // Called only for its side effect of loading the cache; the token is then read from sUser.
        getUser(context);
        return sUser == null ? null : sUser.getAccessToken();
    }

    public static String getCurrentUserId() {
        // Reads the cache only, never the file; before any load it returns "-1" even when a user
        // is stored.
        return sUser == null ? DEFAULT_USER_ID : sUser.getUserId();
    }

    public static String getCurrentDisplayName() {
        // Like getCurrentUserId, consults only the cache and falls back to an empty name.
        return sUser == null ? "" : sUser.getDisplayName();
    }

    /**
     * Receivers using this filter get broadcasts from signOut and both public updateUserProfile
     * methods (the JsonUser one only when sendBroadcast is true), but not from
     * sendUpdateProfileLocalBroadcast, which uses another action.
     */
    public static IntentFilter createUserStateChangedBroadcastIntentFilter() {
        return new IntentFilter(ACTION_USER_STATE_CHANGED);
    }

    /**
     * Sign out current user
     */
    public static void signOut(Context context) {
        // clear() also removes the user id key, so from() returns null afterwards and isSignIn
        // reports false.
        getSharePref(context).edit().clear().apply();

        DailyLoginHelper.INSTANCE.clearPrefDailyLogin(context);

        // clear currency info
        CurrencyUtils.clearCurrency(context);

        // The cache must be reset too, since getters return it without rereading the cleared file.
        sUser = null;

        // clear named user
        UAirship.shared().getNamedUser().setId(null);

        // Sent last so receivers that query UserUtils already see the signed-out state.
        sendUserStateChangedBroadcast(context);
    }

    /**
     * Carries only the action and no extras; receivers must read the new state from UserUtils.
     */
    private static void sendUserStateChangedBroadcast(Context context) {
        Intent intent = new Intent();
        intent.setAction(ACTION_USER_STATE_CHANGED);
        context.sendBroadcast(intent);
    }

    /**
     * Update user profile with data from sign in responding
     */
    public static void updateUserProfile(Context context, JsonSignInUser signInUser) {
        // A null response is ignored: nothing is stored and no broadcast is sent.
        if (signInUser == null) {
            return;
        }

        // Tokens come from the response's token object, while the response itself supplies the
        // profile fields as a JsonUser.
        updateUserProfile(context, signInUser, signInUser.getToken().getAccessToken(), signInUser.getToken().getRefreshToken());

        // send broadcast to notify user
        sendUserStateChangedBroadcast(context);
    }

    private static void updateUserProfile(Context context, JsonUser user, String accessToken, String refreshToken) {
        final SharedPreferences sp = getSharePref(context);
        final SharedPreferences.Editor editor = sp.edit();

        // Each field is written only when non-null, so a partial JsonUser keeps earlier values; an
        // update with no email leaves the stored email in place.
        if (user.getUserId() != null) editor.putString(FIELD_USER_ID, user.getUserId());
        if (user.getEmail() != null) editor.putString(FIELD_EMAIL, user.getEmail());
        if (user.getDisplayName() != null) editor.putString(FIELD_DISPLAY_NAME, user.getDisplayName());
        if (user.getDescription() != null) editor.putString(FIELD_DESCRIPTION, user.getDescription());
        if (user.getProfilePictureUrl() != null) editor.putString(FIELD_PROFILE_PICTURE_URL, user.getProfilePictureUrl());
        if (user.getReferralKey() != null) editor.putString(FIELD_REFERRAL_KEY, user.getReferralKey());
        // The profile-only overload passes null tokens, so stored tokens survive a profile
        // refresh.
        if (accessToken != null) editor.putString(FIELD_ACCESS_TOKEN, accessToken);
        if (refreshToken != null) editor.putString(FIELD_REFRESH_TOKEN, refreshToken);
        // A level of 0 or below counts as absent and leaves the stored level unchanged.
        if (user.getLevel() > 0) editor.putInt(FIELD_LEVEL, user.getLevel());

        final JsonFollowingInfo followingInfo = user.getFollowingInfo();
        // Both counts are written together whenever following info is present, zeros included.
        if (followingInfo != null) {
            editor.putInt(FIELD_FOLLOWING_AMOUNT, followingInfo.getFollowingAmount());
            editor.putInt(FIELD_FOLLOWER_AMOUNT, followingInfo.getFollowerAmount());
        }

        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the reload below already sees these values.
        editor.apply();

        // Rebuilt from the file rather than from the input, so the cache merges new values with
        // those kept from before.
        sUser = SimpleUserModel.from(sp);

        // Uses the freshly cached id: user id "42" gives "tipster-pro-user-id-42", and with no
        // stored id the "-1" default is used.
        String namedUserId = String.format("tipster-pro-user-id-%s", getCurrentUserId());
        UAirship.shared().getNamedUser().setId(namedUserId);
    }

    /**
     * Update user profile with data from user info
     */
    public static void updateUserProfile(Context context, JsonUser user, boolean sendBroadcast) {
        // A null user stores nothing and sends nothing.
        if (user == null) {
            return;
        }

        updateUserProfile(context, user, null, null);

        // Passing false updates storage and cache without notifying receivers.
        if (sendBroadcast) {
            sendUserStateChangedBroadcast(context);
        }
    }

    /**
     * Send broadcast to update current user profile
     */
    public static void sendUpdateProfileLocalBroadcast(Context context) {
        // Uses Const.ACTION_SIGN_IN_STATE_CHANGE via context.sendBroadcast, so only receivers
        // filtering on that constant get it.
        Intent intent = new Intent();
        intent.setAction(Const.ACTION_SIGN_IN_STATE_CHANGE);
        context.sendBroadcast(intent);
    }

    /** class to hold info of current signed in user*/
    public static class SimpleUserModel {

        private String mUserId;
        private String mEmail;
        private String mDisplayName;
        private String mDescription;
        private String mProfilePictureUrl;
        private String mReferralKey;
        private String mAccessToken;
        private String mRefreshToken;
        private int mLevel;
        private int mFollowingAmount;
        private int mFollowerAmount;

        public String getUserId() {
            return mUserId;
        }

        public String getEmail() {
            return mEmail;
        }

        public String getDisplayName() {
            return mDisplayName;
        }

        public String getDescription() {
            return mDescription;
        }

        public String getProfilePictureUrl() {
            return mProfilePictureUrl;
        }

        public String getReferralKey() {
            return mReferralKey;
        }

        public String getAccessToken() {
            return mAccessToken;
        }

        public String getRefreshToken() {
            return mRefreshToken;
        }

        public int getLevel() {
            return mLevel;
        }

        public int getFollowingAmount() {
            return mFollowingAmount;
        }

        public int getFollowerAmount() {
            return mFollowerAmount;
        }

        public static SimpleUserModel from(SharedPreferences sp) {
            // The user id key alone marks a signed-in user; any other missing key reads as null or
            // 0.
            if (!sp.contains(FIELD_USER_ID)) {
                return null;
            }

            final SimpleUserModel user = new SimpleUserModel();
            user.mUserId = sp.getString(FIELD_USER_ID, null);
            user.mEmail = sp.getString(FIELD_EMAIL, null);
            user.mDisplayName = sp.getString(FIELD_DISPLAY_NAME, null);
            user.mDescription = sp.getString(FIELD_DESCRIPTION, null);
            user.mProfilePictureUrl = sp.getString(FIELD_PROFILE_PICTURE_URL, null);
            user.mReferralKey = sp.getString(FIELD_REFERRAL_KEY, null);
            // A missing level or count reads as 0.
            user.mLevel = sp.getInt(FIELD_LEVEL, 0);
            user.mAccessToken = sp.getString(FIELD_ACCESS_TOKEN, null);
            user.mRefreshToken = sp.getString(FIELD_REFRESH_TOKEN, null);
            user.mFollowingAmount = sp.getInt(FIELD_FOLLOWING_AMOUNT, 0);
            user.mFollowerAmount = sp.getInt(FIELD_FOLLOWER_AMOUNT, 0);

            return user;
        }

        /**
         * Private, so from() is the only factory and every instance comes from a stored user id.
         */
        private SimpleUserModel() {
            super();
        }
    }

}
