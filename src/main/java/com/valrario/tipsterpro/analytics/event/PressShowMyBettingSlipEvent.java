/*
 * Logs a parameterless "press_show_my_betting_slip" Firebase event, passing the shared
 * Bundle.EMPTY so nothing is allocated per call.
 */
package com.valrario.tipsterpro.analytics.event;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valrario.tipsterpro.analytics.util.AnalyticsEvent;

/**
 * Press "Show my betting slip".
 */
public class PressShowMyBettingSlipEvent extends AnalyticsEvent {

    public PressShowMyBettingSlipEvent() {
    }

    @Override
    protected void logToFirebase(FirebaseAnalytics firebaseAnalytics) {
        firebaseAnalytics.logEvent("press_show_my_betting_slip", Bundle.EMPTY);
    }
}
