// Stand-in for the AdColony SDK (not served here): configuring does nothing, and an interstitial request is filled at
// once with an ad whose show tells the listener that it opened and closed.
package com.adcolony.sdk;

import android.app.Activity;

public final class AdColony {

    private AdColony() {
    }

    public static void configure(Activity activity, String appId, String... zoneIds) {
    }

    public static void requestInterstitial(String zoneId, AdColonyInterstitialListener listener) {
        listener.onRequestFilled(new AdColonyInterstitial(listener));
    }
}
