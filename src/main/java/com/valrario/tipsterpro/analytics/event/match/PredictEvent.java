/*
 * Captures one prediction (two team names, competition and match ids, the amount, and the screen
 * it was made on) and sends it as a "predict" analytics event. Standard item-name and value keys
 * are used where they fit, and custom keys hold the rest.
 */
package com.valrario.tipsterpro.analytics.event.match;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valrario.tipsterpro.analytics.event.model.PredictScreen;
import com.valrario.tipsterpro.analytics.util.AnalyticsEvent;

public class PredictEvent extends AnalyticsEvent {

    private String mPredictAmount;
    private String mMatchId;
    private String mCompetitionId;
    private String mTeamNameA;
    private String mTeamNameB;
    private PredictScreen mPredictScreen;

    public PredictEvent(String teamNameA, String teamNameB, String competitionId, String matchId, String predictAmount, PredictScreen screen) {
        mTeamNameA = teamNameA;
        mTeamNameB = teamNameB;
        mCompetitionId = competitionId;
        mMatchId = matchId;
        mPredictAmount = predictAmount;
        mPredictScreen = screen;
    }

    @Override
    protected void logToFirebase(FirebaseAnalytics firebaseAnalytics) {
        Bundle params = new Bundle();
        // Both names are joined into one item name, so "Lions" and "Tigers" give "Lions vs
        // Tigers"; a null name appears as "null".
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, String.format("%s vs %s", mTeamNameA, mTeamNameB));
        params.putString(FirebaseAnalytics.Param.VALUE, mPredictAmount);
        params.putString("competition_id", mCompetitionId);
        params.putString("match_id", mMatchId);
        // String.valueOf turns a null screen into the text "null" instead of throwing.
        params.putString("predict_screen_name", String.valueOf(mPredictScreen));
        firebaseAnalytics.logEvent("predict", params);
    }
}
