// Stand-in for the Tapjoy SDK (not served here): the activity start and stop reports go nowhere.
package com.tapjoy;

import android.app.Activity;

public final class Tapjoy {

    private Tapjoy() {
    }

    public static void onActivityStart(Activity activity) {
    }

    public static void onActivityStop(Activity activity) {
    }
}
