/*
 * Logs a "change_leaderboard_sorting" Firebase event carrying the chosen sort type's enum constant
 * name as leaderboard_sort.
 */
package com.valrario.tipsterpro.analytics.event;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valrario.tipsterpro.analytics.util.AnalyticsEvent;
import com.valrario.tipsterpro.io.model.LeaderBoardSortType;

public class ChangeLeaderBoardSortingEvent extends AnalyticsEvent {

    private LeaderBoardSortType mSortType;

    public ChangeLeaderBoardSortingEvent(LeaderBoardSortType sortType) {
        this.mSortType = sortType;
    }

    @Override
    protected void logToFirebase(FirebaseAnalytics firebaseAnalytics) {
        Bundle params = new Bundle();
        // The sort type must be non-null by the time the event is logged, because name() is called
        // on it here.
        params.putString("leaderboard_sort", mSortType.name());
        firebaseAnalytics.logEvent("change_leaderboard_sorting", params);
    }
}
