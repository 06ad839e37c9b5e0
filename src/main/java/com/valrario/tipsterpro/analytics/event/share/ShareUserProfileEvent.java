/*
 * Logs a parameterless "share_user_profile" event; nothing identifies which profile was shared.
 */
package com.valrario.tipsterpro.analytics.event.share;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valrario.tipsterpro.analytics.util.AnalyticsEvent;

public class ShareUserProfileEvent extends AnalyticsEvent {

    @Override
    protected void logToFirebase(FirebaseAnalytics firebaseAnalytics) {
        firebaseAnalytics.logEvent("share_user_profile", Bundle.EMPTY);
    }
}
