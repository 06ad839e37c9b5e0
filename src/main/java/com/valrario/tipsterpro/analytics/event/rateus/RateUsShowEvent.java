/*
 * Logs a "rate_us_show" event whose value is the show count given at construction.
 */
package com.valrario.tipsterpro.analytics.event.rateus;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valrario.tipsterpro.analytics.util.AnalyticsEvent;

public class RateUsShowEvent extends AnalyticsEvent {

    private int mShowCount;

    public RateUsShowEvent(int showCount) {
        mShowCount = showCount;
    }

    @Override
    protected void logToFirebase(FirebaseAnalytics firebaseAnalytics) {
        Bundle params = new Bundle();
        // The count is passed through unchanged as an int; this class does no counting of its own.
        params.putInt(FirebaseAnalytics.Param.VALUE, mShowCount);
        firebaseAnalytics.logEvent("rate_us_show", params);
    }
}
