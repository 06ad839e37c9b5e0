/*
 * Logs the predefined sign-up event, with the sign-up method string given at construction under
 * the standard method key.
 */
package com.valrario.tipsterpro.analytics.event.user;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valrario.tipsterpro.analytics.util.AnalyticsEvent;

public class SignUpEvent extends AnalyticsEvent {

    private String mSignUpMethod;

    public SignUpEvent(String signUpMethod) {
        mSignUpMethod = signUpMethod;
    }

    @Override
    protected void logToFirebase(FirebaseAnalytics firebaseAnalytics) {
        Bundle params = new Bundle();
        // The method string is passed as given; this class neither checks nor normalises it.
        params.putString(FirebaseAnalytics.Param.SIGN_UP_METHOD, mSignUpMethod);
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SIGN_UP, params);
    }
}
