/*
 * Logs a "remove_widget" event carrying the widget id given at construction.
 */
package com.valrario.tipsterpro.analytics.event.user;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valrario.tipsterpro.analytics.util.AnalyticsEvent;

public class RemoveProfileWidgetEvent extends AnalyticsEvent {

    private String mProfileWidgetId;

    public RemoveProfileWidgetEvent(String profileWidgetId) {
        mProfileWidgetId = profileWidgetId;
    }

    @Override
    protected void logToFirebase(FirebaseAnalytics firebaseAnalytics) {
        Bundle params = new Bundle();
        // The id goes under "which_widget", the same key AddProfileWidgetEvent uses, stored via
        // putSerializable because String is Serializable.
        params.putSerializable("which_widget", mProfileWidgetId);
        firebaseAnalytics.logEvent("remove_widget", params);
    }
}
