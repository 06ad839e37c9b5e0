/*
 * Logs the analytics library's predefined login event with no parameters, while LogoutEvent uses a
 * custom event name.
 */
package com.valrario.tipsterpro.analytics.event.user;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valrario.tipsterpro.analytics.util.AnalyticsEvent;

public class LoginEvent extends AnalyticsEvent {

    @Override
    protected void logToFirebase(FirebaseAnalytics firebaseAnalytics) {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN, Bundle.EMPTY);
    }
}
