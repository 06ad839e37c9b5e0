/*
 * Logs a "rate_us_message_sent" event with the message length, not the message text, as its value.
 */
package com.valrario.tipsterpro.analytics.event.rateus;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valrario.tipsterpro.analytics.util.AnalyticsEvent;

public class RateUsSendMessageEvent extends AnalyticsEvent {

    private final int mMessageLength;

    public RateUsSendMessageEvent(int messageLength) {
        mMessageLength = messageLength;
    }

    @Override
    protected void logToFirebase(FirebaseAnalytics firebaseAnalytics) {
        Bundle params = new Bundle();
        // Only the integer length leaves this class, so an empty message logs 0.
        params.putInt(FirebaseAnalytics.Param.VALUE, mMessageLength);
        firebaseAnalytics.logEvent("rate_us_message_sent", params);
    }
}
