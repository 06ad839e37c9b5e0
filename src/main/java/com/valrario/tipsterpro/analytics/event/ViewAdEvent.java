/*
 * Records that an ad was shown, as a custom "view_ad" Firebase event. The ad format is one of
 * three AdType constants and goes under the standard content-type key. An optional screen string
 * goes under the standard value key.
 */
package com.valrario.tipsterpro.analytics.event;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringDef;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valrario.tipsterpro.analytics.util.AnalyticsEvent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ViewAdEvent extends AnalyticsEvent {
    public static final String AD_TYPE_BANNER = "banner";
    public static final String AD_TYPE_INTERSTITIAL = "interstitial";
    public static final String AD_TYPE_NATIVE = "native";

    /**
     * Source-retained, so only lint restricts adType to these three strings; at runtime any value
     * passes through.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({AD_TYPE_BANNER, AD_TYPE_INTERSTITIAL, AD_TYPE_NATIVE})
    public @interface AdType {
    }

    private final String mAdType;
    @Nullable
    private final String mScreen;

    /**
     * Delegates with a null screen, for call sites that do not report one.
     */
    public ViewAdEvent(@AdType String adType) {
        this(adType, null);
    }

    public ViewAdEvent(@AdType String adType, @Nullable String screen) {
        mAdType = adType;
        mScreen = screen;
    }

    @Override
    protected void logToFirebase(FirebaseAnalytics firebaseAnalytics) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, mAdType);
        // The screen is written under the value key as a string without any emptiness check, so it
        // is included even when the one-argument constructor left it null.
        params.putString(FirebaseAnalytics.Param.VALUE, mScreen);
        firebaseAnalytics.logEvent("view_ad", params);
    }
}
