/*
 * Logs a custom "tutorial_skip" event with no parameters, alongside the predefined begin and
 * complete events used by the sibling classes.
 */
package com.valrario.tipsterpro.analytics.event.tutorial;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valrario.tipsterpro.analytics.util.AnalyticsEvent;

public class TutorialSkipEvent extends AnalyticsEvent {

    @Override
    protected void logToFirebase(FirebaseAnalytics firebaseAnalytics) {
        firebaseAnalytics.logEvent("tutorial_skip", Bundle.EMPTY);
    }
}
