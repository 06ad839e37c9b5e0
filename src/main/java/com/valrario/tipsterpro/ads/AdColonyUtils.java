package com.valrario.tipsterpro.ads;

import android.app.Activity;

import com.adcolony.sdk.AdColony;

public class AdColonyUtils {

    private static final String APP_ID = "app00000000000000000";
    static final String INTERSTITIAL_ZONE_ID = "vz00000000000000000";

    private AdColonyUtils() {
        throw new AssertionError("This class is non-instantiable");
    }

    /**
     * Configures the ad network for the activity with the app's id and its interstitial zone.
     */
    public static void init(Activity activity) {
        AdColony.configure(activity, APP_ID, INTERSTITIAL_ZONE_ID);
    }
}
