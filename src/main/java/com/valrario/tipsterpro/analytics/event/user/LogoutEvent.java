/*
 * Logs a custom "logout" event with no parameters, as the counterpart of the predefined login
 * event.
 */
package com.valrario.tipsterpro.analytics.event.user;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valrario.tipsterpro.analytics.util.AnalyticsEvent;

public class LogoutEvent extends AnalyticsEvent {

    @Override
    protected void logToFirebase(FirebaseAnalytics firebaseAnalytics) {
        firebaseAnalytics.logEvent("logout", Bundle.EMPTY);
    }
}
