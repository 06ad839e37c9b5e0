/*
 * Describes a throwable with the Google Analytics StandardExceptionParser and logs that text plus
 * a fatal flag as a Firebase "exception" event.
 */
package com.valrario.tipsterpro.analytics.event;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.google.android.gms.analytics.StandardExceptionParser;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.valrario.tipsterpro.analytics.util.AnalyticsEvent;

public class ExceptionEvent extends AnalyticsEvent {

    private final Throwable mThrowable;
    private final boolean   mIsFatal;
    private final Context   mAppContext;

    /**
     * An exception logged through Firebase Analytics
     *
     * @param throwable The throwable for generating a description for FA
     * @param isFatal   Whether this is a fatal exception
     */
    public ExceptionEvent(@NonNull Context context, @NonNull Throwable throwable, boolean isFatal) {
        // Keeps only the application context, so the event does not hold on to an Activity while
        // it waits to be logged.
        mAppContext = context.getApplicationContext();
        mThrowable = throwable;
        mIsFatal = isFatal;
    }

    @Override
    protected void logToFirebase(FirebaseAnalytics firebaseAnalytics) {
        // The description is built at log time, using the name of the thread that logs the event
        // rather than the thread that threw.
        StandardExceptionParser parser = new StandardExceptionParser(mAppContext, null);
        String description = parser.getDescription(
                Thread.currentThread().getName(),
                mThrowable
        );

        Bundle params = new Bundle();
        params.putString("message", description);
        // The fatal flag is stored as a boolean under "value", not as a string.
        params.putBoolean("value", mIsFatal);

        firebaseAnalytics.logEvent("exception", params);
    }
}
