/*
 * Logs a parameterless "hall_of_frame" Firebase event, passing the shared Bundle.EMPTY so nothing
 * is allocated per call.
 */
package com.valrario.tipsterpro.analytics.event;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valrario.tipsterpro.analytics.util.AnalyticsEvent;

public class HallOfFrameEvent extends AnalyticsEvent {

    @Override
    protected void logToFirebase(FirebaseAnalytics firebaseAnalytics) {
        firebaseAnalytics.logEvent("hall_of_frame", Bundle.EMPTY);
    }
}
