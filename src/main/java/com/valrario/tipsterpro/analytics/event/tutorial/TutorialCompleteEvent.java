/*
 * Logs the predefined tutorial-complete event with no parameters; unlike the skip event, it uses
 * the library's standard event name.
 */
package com.valrario.tipsterpro.analytics.event.tutorial;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valrario.tipsterpro.analytics.util.AnalyticsEvent;

public class TutorialCompleteEvent extends AnalyticsEvent {

    @Override
    protected void logToFirebase(FirebaseAnalytics firebaseAnalytics) {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.TUTORIAL_COMPLETE, Bundle.EMPTY);
    }
}
