/*
 * Records a change to one display choice, such as competition or team betting statistics or the
 * livescores display option, as a Firebase Analytics "change_display_choice" event. The choice
 * type is sent as content_type and the new value as value.
 */
package com.valrario.tipsterpro.analytics.event;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valrario.tipsterpro.analytics.util.AnalyticsEvent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ChangeDisplayChoiceEvent extends AnalyticsEvent {

    public static final String COMPETITION_BETTING_STATISTICS = "competition_betting_statistics";
    public static final String TEAM_BETTING_STATISTICS = "team_betting_statistics";
    public static final String LIVESCORES_DISPLAY_OPTION = "livescores_display_option";

    /**
     * Marker for the constants above; it has source retention only, so nothing checks it at run
     * time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DisplayChoiceType {
    }

    private final String mDisplayChoiceType;
    private final String mNewValue;

    public ChangeDisplayChoiceEvent(@DisplayChoiceType @NonNull String displayChoiceType, String newValue) {
        mDisplayChoiceType = displayChoiceType;
        // newValue may be null, in which case the bundle holds a null string under value.
        mNewValue = newValue;
    }

    @Override
    protected void logToFirebase(FirebaseAnalytics firebaseAnalytics) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, mDisplayChoiceType);
        params.putString(FirebaseAnalytics.Param.VALUE, mNewValue);

        firebaseAnalytics.logEvent("change_display_choice", params);
    }
}
