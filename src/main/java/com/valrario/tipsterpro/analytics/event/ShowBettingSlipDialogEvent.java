/*
 * Logs a custom Firebase event named "show_betting_slip_dialog" with an empty bundle, since the
 * event carries no parameters.
 */
package com.valrario.tipsterpro.analytics.event;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valrario.tipsterpro.analytics.util.AnalyticsEvent;

public class ShowBettingSlipDialogEvent extends AnalyticsEvent {
    @Override
    protected void logToFirebase(FirebaseAnalytics firebaseAnalytics) {
        firebaseAnalytics.logEvent("show_betting_slip_dialog", Bundle.EMPTY);
    }
}
