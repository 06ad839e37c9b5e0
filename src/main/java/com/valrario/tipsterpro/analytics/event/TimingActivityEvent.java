/*
 * Reports how long an activity's screen was shown, as a custom "duration_screen" Firebase event.
 * The constructor resolves the activity to a name string right away and keeps only that string and
 * the duration, so the event holds no reference to the Activity.
 */
package com.valrario.tipsterpro.analytics.event;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valrario.tipsterpro.analytics.util.ActivityNameUtils;
import com.valrario.tipsterpro.analytics.util.AnalyticsEvent;

public class TimingActivityEvent extends AnalyticsEvent {
    private final String mActivityName;
    private final long mDuration;

    public TimingActivityEvent(Activity activity, long duration) {
        mActivityName = ActivityNameUtils.getName(activity);
        mDuration = duration;
    }

    @Override
    protected void logToFirebase(FirebaseAnalytics firebaseAnalytics) {
        Bundle params = new Bundle();
        params.putString("screen_name", mActivityName);
        // The duration is logged as a long under the standard value parameter, in whatever unit
        // the caller measured.
        params.putLong(FirebaseAnalytics.Param.VALUE, mDuration);

        firebaseAnalytics.logEvent("duration_screen", params);
    }
}
