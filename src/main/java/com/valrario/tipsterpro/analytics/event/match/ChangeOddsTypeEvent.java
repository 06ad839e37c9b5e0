/*
 * Records a switch of odds display format as a "change_odds_type" analytics event, with the chosen
 * enum constant's name as its only parameter.
 */
package com.valrario.tipsterpro.analytics.event.match;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valrario.tipsterpro.analytics.util.AnalyticsEvent;
import com.valrario.tipsterpro.io.model.OddsType;

public class ChangeOddsTypeEvent extends AnalyticsEvent {

    private OddsType mOddsType;

    public ChangeOddsTypeEvent(OddsType oddsType) {
        mOddsType = oddsType;
    }

    @Override
    protected void logToFirebase(FirebaseAnalytics firebaseAnalytics) {
        Bundle params = new Bundle();
        // The odds type must be non-null, since name() is called on it; the logged value is the
        // constant's declared name, not a display label.
        params.putString("odds_type", mOddsType.name());
        firebaseAnalytics.logEvent("change_odds_type", params);
    }
}
