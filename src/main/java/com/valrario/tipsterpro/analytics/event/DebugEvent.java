/*
 * Logs a "debug" Firebase event with a type, such as an update failure, a sign-in failure or a
 * null pointer, as content_type and an optional free-text message.
 */
package com.valrario.tipsterpro.analytics.event;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valrario.tipsterpro.analytics.util.AnalyticsEvent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DebugEvent extends AnalyticsEvent {

    public static final String UPDATE_FAILED = "update_failed";
    public static final String SIGN_IN_FAILED = "sign_in_failed";
    public static final String NPE = "npe";

    @Retention(RetentionPolicy.SOURCE)
    public @interface DebugType {}

    private final String mType;
    private final String mMessage;

    /**
     * The type is not checked against the constants above, and a null message is put into the
     * bundle as null.
     */
    public DebugEvent(String type, @Nullable String message) {
        mType = type;
        mMessage = message;
    }

    @Override
    protected void logToFirebase(FirebaseAnalytics firebaseAnalytics) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, mType);
        params.putString("message", mMessage);
        firebaseAnalytics.logEvent("debug", params);
    }
}
