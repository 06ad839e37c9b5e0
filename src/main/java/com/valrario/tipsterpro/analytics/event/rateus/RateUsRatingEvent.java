/*
 * Logs a "rate_us_rating" event whose value parameter is the integer rating given at construction.
 */
package com.valrario.tipsterpro.analytics.event.rateus;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valrario.tipsterpro.analytics.util.AnalyticsEvent;

public class RateUsRatingEvent extends AnalyticsEvent {

    private final int mRating;

    public RateUsRatingEvent(int rating) {
        mRating = rating;
    }

    @Override
    protected void logToFirebase(FirebaseAnalytics firebaseAnalytics) {
        Bundle params = new Bundle();
        // Stored as an int with no range check, so the value is exactly what the caller passed.
        params.putInt(FirebaseAnalytics.Param.VALUE, mRating);
        firebaseAnalytics.logEvent("rate_us_rating", params);
    }
}
