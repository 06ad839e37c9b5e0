/*
 * Logs the analytics library's predefined share event with the shared item's id and content type,
 * both marked non-null by annotation.
 */
package com.valrario.tipsterpro.analytics.event.share;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valrario.tipsterpro.analytics.util.AnalyticsEvent;

public class ShareFinishedEvent extends AnalyticsEvent {

    @NonNull
    private final String mId;
    @NonNull
    private final String mContentType;

    public ShareFinishedEvent(@NonNull String id, @NonNull String contentType) {
        mId = id;
        mContentType = contentType;
    }

    @Override
    protected void logToFirebase(FirebaseAnalytics firebaseAnalytics) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, mId);
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, mContentType);
        // ShareViewOpenedEvent sends the same two parameters, but this class uses the predefined
        // share event name rather than a custom string.
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SHARE, params);
    }
}
