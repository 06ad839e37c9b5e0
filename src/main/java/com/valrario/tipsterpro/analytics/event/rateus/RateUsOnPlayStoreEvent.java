/*
 * Logs a parameterless "rate_us_on_play_store" event; instances carry no state, so each one logs
 * identically.
 */
package com.valrario.tipsterpro.analytics.event.rateus;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valrario.tipsterpro.analytics.util.AnalyticsEvent;

public class RateUsOnPlayStoreEvent extends AnalyticsEvent {

    @Override
    protected void logToFirebase(FirebaseAnalytics firebaseAnalytics) {
        firebaseAnalytics.logEvent("rate_us_on_play_store", Bundle.EMPTY);
    }
}
