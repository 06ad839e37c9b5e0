// Stand-in for the AdColony SDK's interstitial ad (not served here): show opens and closes it at once.
package com.adcolony.sdk;

public class AdColonyInterstitial {

    private final AdColonyInterstitialListener mListener;

    AdColonyInterstitial(AdColonyInterstitialListener listener) {
        mListener = listener;
    }

    public void show() {
        mListener.onOpened(this);
        mListener.onClosed(this);
    }
}
