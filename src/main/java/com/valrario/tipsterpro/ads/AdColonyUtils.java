// Stand-in: the ad network set-up that MainActivity starts. It names no ad SDK and shows no ads;
// it only lets the app's code run.
package com.valrario.tipsterpro.ads;

import android.app.Activity;

public class AdColonyUtils {

    private AdColonyUtils() {
        throw new AssertionError("This class is non-instantiable");
    }

    /**
     * Would configure the ad network for the activity; there is none, so nothing is configured.
     */
    public static void init(Activity activity) {
    }
}
