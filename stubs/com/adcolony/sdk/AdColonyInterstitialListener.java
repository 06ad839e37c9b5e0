// Stand-in for the AdColony SDK's interstitial listener (not served here).
package com.adcolony.sdk;

public abstract class AdColonyInterstitialListener {

    public abstract void onRequestFilled(AdColonyInterstitial ad);

    public abstract void onOpened(AdColonyInterstitial ad);

    public abstract void onClosed(AdColonyInterstitial ad);
}
