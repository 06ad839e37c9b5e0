/*
 * Logs a custom "unfollow" event identifying the user by id and name under the standard item id
 * and item name keys.
 */
package com.valrario.tipsterpro.analytics.event.user;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valrario.tipsterpro.analytics.util.AnalyticsEvent;

public class UnfollowUserEvent extends AnalyticsEvent {

    private String mUserId;
    private String mUserName;

    public UnfollowUserEvent(String userId, String userName) {
        mUserId = userId;
        mUserName = userName;
    }

    @Override
    protected void logToFirebase(FirebaseAnalytics firebaseAnalytics) {
        Bundle params = new Bundle();
        // Mirrors FollowUserEvent's parameters exactly, so the two events differ only by name.
        params.putString(FirebaseAnalytics.Param.ITEM_ID, mUserId);
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, mUserName);
        firebaseAnalytics.logEvent("unfollow", params);
    }
}
