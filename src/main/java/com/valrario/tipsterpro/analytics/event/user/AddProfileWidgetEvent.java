/*
 * Logs an "add_profile_widget" event naming the widget by the id string given at construction.
 */
package com.valrario.tipsterpro.analytics.event.user;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valrario.tipsterpro.analytics.util.AnalyticsEvent;

public class AddProfileWidgetEvent extends AnalyticsEvent {

    private String mProfileWidgetId;

    public AddProfileWidgetEvent(String profileWidgetId) {
        mProfileWidgetId = profileWidgetId;
    }

    @Override
    protected void logToFirebase(FirebaseAnalytics firebaseAnalytics) {
        Bundle params = new Bundle();
        // putSerializable stores the String as a Serializable under "which_widget";
        // RemoveProfileWidgetEvent uses the same key.
        params.putSerializable("which_widget", mProfileWidgetId);
        firebaseAnalytics.logEvent("add_profile_widget", params);
    }
}
