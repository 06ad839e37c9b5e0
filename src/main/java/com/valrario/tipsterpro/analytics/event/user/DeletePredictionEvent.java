/*
 * Logs a parameterless "delete_prediction" event; which prediction was deleted is not recorded.
 */
package com.valrario.tipsterpro.analytics.event.user;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valrario.tipsterpro.analytics.util.AnalyticsEvent;

public class DeletePredictionEvent extends AnalyticsEvent {

    @Override
    protected void logToFirebase(FirebaseAnalytics firebaseAnalytics) {
        firebaseAnalytics.logEvent("delete_prediction", Bundle.EMPTY);
    }
}
