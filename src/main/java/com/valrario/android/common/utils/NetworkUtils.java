/*
 * Answers questions about the device's active network through the connectivity system service.
 * getNetworkInfo fetches the active network's NetworkInfo, and each public method turns it into a
 * type name, a connected flag or a speed verdict. Every call queries the service afresh, and the
 * class keeps no state.
 */
package com.valrario.android.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.telephony.TelephonyManager;

public class NetworkUtils {

    private NetworkUtils() {
        throw new AssertionError("Instantiate of this class is not allow.");
    }

    /**
     * The type name of the active network, e.g. "WIFI" or "MOBILE", or "NONE" without one.
     */
    @NonNull
    public static String getConnectionType(@NonNull Context context) {
        NetworkInfo info = getNetworkInfo(context);
        return info == null ? "NONE" : info.getTypeName();
    }

    @Nullable
    private static NetworkInfo getNetworkInfo(@NonNull Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A context that gives no connectivity service is treated like having no active network,
        // so callers get "NONE" or false rather than a NullPointerException.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isConnected(@NonNull Context context) {
        NetworkInfo info = getNetworkInfo(context);
        // A network that exists but is still connecting gives false here.
        return info != null && info.isConnected();
    }

    /**
     * Connected through anything but a 2G mobile network (GPRS, EDGE, CDMA, 1xRTT, iDEN).
     */
    public static boolean isConnectedFast(@NonNull Context context) {
        NetworkInfo info = getNetworkInfo(context);
        if (info == null || !info.isConnected()) {
            return false;
        }
        // Wi-Fi and every other type besides TYPE_MOBILE count as fast without any speed check.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return true;
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return false;
            // Any mobile subtype not listed above, including an unknown one, counts as fast.
            default:
                return true;
        }
    }
}
