/*
 * Reports how long a fragment was shown inside an activity, as a custom "duration_sub_screen"
 * Firebase event. The constructor turns the activity and the fragment into name strings and stores
 * them with the duration. When the event is logged, these become screen_name, sub_screen_name and
 * the standard value parameter.
 */
package com.valrario.tipsterpro.analytics.event;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valrario.tipsterpro.analytics.util.ActivityNameUtils;
import com.valrario.tipsterpro.analytics.util.AnalyticsEvent;
import com.valrario.tipsterpro.common.util.FragmentNameUtils;

public class TimingFragmentEvent extends AnalyticsEvent {
    @NonNull
    private final String mActivityName;

    @NonNull
    private final String mFragmentName;

    private final long mDuration;

    public TimingFragmentEvent(Activity activity, Fragment fragment, long duration) {
        mActivityName = ActivityNameUtils.getName(activity);
        mFragmentName = FragmentNameUtils.getName(fragment);
        mDuration = duration;
    }

    @Override
    protected void logToFirebase(FirebaseAnalytics firebaseAnalytics) {
        Bundle params = new Bundle();
        // Uses the same "screen_name" key as the activity timing event, so durations for the
        // fragments of one activity can be grouped under that activity's name.
        params.putString("screen_name", mActivityName);
        params.putString("sub_screen_name", mFragmentName);
        params.putLong(FirebaseAnalytics.Param.VALUE, mDuration);

        firebaseAnalytics.logEvent("duration_sub_screen", params);
    }
}
