/*
 * Logs an "open_bet_dialog" Firebase event with no parameters, passing a new empty Bundle on each
 * call.
 */
package com.valrario.tipsterpro.analytics.event;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valrario.tipsterpro.analytics.util.AnalyticsEvent;

/**
 * Open the bet dialog.
 */
public class OpenBetDialogEvent extends AnalyticsEvent {

    public OpenBetDialogEvent() {
    }

    @Override
    protected void logToFirebase(FirebaseAnalytics firebaseAnalytics) {
        firebaseAnalytics.logEvent("open_bet_dialog", new Bundle());
    }
}
