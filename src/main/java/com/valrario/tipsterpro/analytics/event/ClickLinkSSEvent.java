/*
 * Logs a "click_link_ss" Firebase event with the link source as item_name.
 */
package com.valrario.tipsterpro.analytics.event;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valrario.tipsterpro.analytics.event.model.LinkSource;
import com.valrario.tipsterpro.analytics.util.AnalyticsEvent;

public class ClickLinkSSEvent extends AnalyticsEvent {
    
    private LinkSource mLinkSource;
    
    public ClickLinkSSEvent(LinkSource linkSource) {
        mLinkSource = linkSource;
    }

    @Override
    protected void logToFirebase(FirebaseAnalytics firebaseAnalytics) {
        Bundle params = new Bundle();
        // String.valueOf turns a null source into the text "null" instead of throwing; otherwise
        // it uses the source's toString.
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, String.valueOf(mLinkSource));
        firebaseAnalytics.logEvent("click_link_ss", params);
    }
}
