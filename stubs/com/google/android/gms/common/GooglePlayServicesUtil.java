// Stand-in for Google Play services' GooglePlayServicesUtil (not used here: it needs the Play services app): the
// stand-ins are always available, so there is never an error to show.
package com.google.android.gms.common;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

public final class GooglePlayServicesUtil {

    private GooglePlayServicesUtil() {
    }

    public static int isGooglePlayServicesAvailable(Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
    }

    /** Shows nothing and answers false: no error code has a dialog here. */
    public static boolean showErrorDialogFragment(int errorCode, Activity activity, int requestCode,
                                                  DialogInterface.OnCancelListener cancelListener) {
        return false;
    }
}
