package com.valrario.tipsterpro.analytics.util;

import android.support.annotation.NonNull;

import com.google.firebase.analytics.FirebaseAnalytics;

public abstract class AnalyticsEvent {
    /**
     * Log this event to {@link FirebaseAnalytics firebase analytics}.
     *
     * @param firebaseAnalytics firebase analytics instance
     */
    protected abstract void logToFirebase(final FirebaseAnalytics firebaseAnalytics);

    /**
     * Package-private, so code outside this package sends events through
     * AnalyticsHelper.sendEvent; subclasses only implement logToFirebase.
     */
    void send(@NonNull final FirebaseAnalytics firebaseAnalytics) {
        logToFirebase(firebaseAnalytics);
    }
}
