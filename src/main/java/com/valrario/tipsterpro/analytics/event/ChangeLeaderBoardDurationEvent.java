/*
 * Logs a "change_leaderboard_duration" Firebase event whose leaderboard_duration parameter is the
 * enum constant name of the chosen duration.
 */
package com.valrario.tipsterpro.analytics.event;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valrario.tipsterpro.analytics.util.AnalyticsEvent;
import com.valrario.tipsterpro.io.model.LeaderBoardDuration;

public class ChangeLeaderBoardDurationEvent extends AnalyticsEvent {

    LeaderBoardDuration duration;

    public ChangeLeaderBoardDurationEvent(LeaderBoardDuration duration) {
        this.duration = duration;
    }

    @Override
    protected void logToFirebase(FirebaseAnalytics firebaseAnalytics) {
        Bundle params = new Bundle();
        // name() gives the declared constant name; a null duration throws a NullPointerException
        // here, at log time rather than at construction.
        params.putString("leaderboard_duration", duration.name());
        firebaseAnalytics.logEvent("change_leaderboard_duration", params);
    }
}
