// Stand-in: the interstitial ads that MainActivity sets up and the tip dialog shows after a tip.
// It names no ad SDK, loads nothing and shows nothing; it only lets the app's code run.
package com.valrario.tipsterpro.ads;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;

public enum InterstitialAdsHelper {
    INSTANCE;

    public void init(Activity activity) {
    }

    public void checkShouldLoadAds(FragmentActivity activity) {
    }

    public void showInterstitialAds(Context context) {
    }
}
