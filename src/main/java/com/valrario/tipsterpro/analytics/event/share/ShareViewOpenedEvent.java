/*
 * Logs a custom "share_view_opened" event with the item id and content type. ShareFinishedEvent
 * sends these same two parameters with the predefined share event.
 */
package com.valrario.tipsterpro.analytics.event.share;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valrario.tipsterpro.analytics.util.AnalyticsEvent;

public class ShareViewOpenedEvent extends AnalyticsEvent {

    @NonNull
    private final String mId;
    @NonNull
    private final String mContentType;

    public ShareViewOpenedEvent(@NonNull String id, @NonNull String contentType) {
        mId = id;
        mContentType = contentType;
    }

    @Override
    protected void logToFirebase(FirebaseAnalytics firebaseAnalytics) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, mId);
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, mContentType);
        firebaseAnalytics.logEvent("share_view_opened", params);
    }
}
