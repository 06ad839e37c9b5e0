/*
 * Logs a custom "follow" event identifying the followed user by id and name under the standard
 * item keys.
 */
package com.valrario.tipsterpro.analytics.event.user;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valrario.tipsterpro.analytics.util.AnalyticsEvent;

public class FollowUserEvent extends AnalyticsEvent {

    private String mUserId;
    private String mUserName;

    public FollowUserEvent(String userId, String userName) {
        mUserId = userId;
        mUserName = userName;
    }

    @Override
    protected void logToFirebase(FirebaseAnalytics firebaseAnalytics) {
        Bundle params = new Bundle();
        // Uses the same keys and layout as UnfollowUserEvent, which differs only in the event name
        // it logs.
        params.putString(FirebaseAnalytics.Param.ITEM_ID, mUserId);
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, mUserName);
        firebaseAnalytics.logEvent("follow", params);
    }
}
