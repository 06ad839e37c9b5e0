/*
 * Logs a "rate_us_never_show_again" event carrying the rating held at construction as an integer
 * value parameter.
 */
package com.valrario.tipsterpro.analytics.event.rateus;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valrario.tipsterpro.analytics.util.AnalyticsEvent;

public class RateUsNeverShowAgainEvent extends AnalyticsEvent {

    private final int mRating;

    public RateUsNeverShowAgainEvent(int rating) {
        mRating = rating;
    }

    @Override
    protected void logToFirebase(FirebaseAnalytics firebaseAnalytics) {
        Bundle params = new Bundle();
        // The rating goes under the standard value key with no range check, so zero or negatives
        // pass through as given.
        params.putInt(FirebaseAnalytics.Param.VALUE, mRating);
        firebaseAnalytics.logEvent("rate_us_never_show_again", params);
    }
}
