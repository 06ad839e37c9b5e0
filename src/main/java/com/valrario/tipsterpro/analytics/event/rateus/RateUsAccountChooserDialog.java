/*
 * Logs a parameterless "rate_us_account_chooser" analytics event; the class holds no state, so
 * every instance logs the same thing.
 */
package com.valrario.tipsterpro.analytics.event.rateus;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valrario.tipsterpro.analytics.util.AnalyticsEvent;

public class RateUsAccountChooserDialog extends AnalyticsEvent {

    @Override
    protected void logToFirebase(FirebaseAnalytics firebaseAnalytics) {
        firebaseAnalytics.logEvent("rate_us_account_chooser", Bundle.EMPTY);
    }
}
