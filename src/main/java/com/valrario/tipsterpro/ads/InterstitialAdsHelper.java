/*
 * Enum singleton that holds at most one loaded interstitial and the time it loaded. The listener
 * stores the filled ad and its load time. showInterstitialAds plays the ad only while it is fresh,
 * and onClosed clears it so the next checkShouldLoadAds requests another. Every caller of INSTANCE
 * shares this state.
 */
package com.valrario.tipsterpro.ads;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.valrario.tipsterpro.analytics.event.ViewAdEvent;
import com.valrario.tipsterpro.analytics.util.ActivityNameUtils;
import com.valrario.tipsterpro.analytics.util.AnalyticsHelper;
import com.valrario.tipsterpro.common.util.RemoteConfigUtils;

/**
 * Keeps one interstitial loaded; a shown ad is dropped when it closes.
 */
public enum InterstitialAdsHelper {
    INSTANCE;

    private AdColonyInterstitial mAd;
    private long mLoadedAt;
    private String mScreen;

    private final AdColonyInterstitialListener mListener = new AdColonyInterstitialListener() {
        @Override
        public void onRequestFilled(AdColonyInterstitial ad) {
            mAd = ad;
            mLoadedAt = SystemClock.elapsedRealtime();
        }

        @Override
        public void onOpened(AdColonyInterstitial ad) {
            AnalyticsHelper.INSTANCE.sendEvent(new ViewAdEvent(ViewAdEvent.AD_TYPE_INTERSTITIAL, mScreen));
        }

        @Override
        public void onClosed(AdColonyInterstitial ad) {
            mAd = null;
        }
    };

    public void init(Activity activity) {
        AdColony.requestInterstitial(AdColonyUtils.INTERSTITIAL_ZONE_ID, mListener);
    }

    public void checkShouldLoadAds(FragmentActivity activity) {
        // A request still in flight isn't tracked, so calling this again before it fills asks
        // again.
        if (mAd == null || isExpired()) {
            init(activity);
        }
    }

    public void showInterstitialAds(Context context) {
        if (mAd != null && !isExpired()) {
            // The context must be an Activity or the cast throws; the name is stored before show
            // so that onOpened can log it.
            mScreen = ActivityNameUtils.getName((Activity) context);
            mAd.show();
        }
    }

    /**
     * The expiration time is in seconds.
     */
    private boolean isExpired() {
        // Example: an expiry of 3600 s gives 3,600,000 ms, so an ad loaded at 10,000 ms of uptime
        // expires after 3,610,000 ms.
        return SystemClock.elapsedRealtime() - mLoadedAt > RemoteConfigUtils.getInterstitialExpirationTime() * 1000L;
    }
}
