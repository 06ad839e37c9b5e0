/*
 * Builds app-internal URIs under the valrario scheme that point at one user's notification.
 */
package com.valrario.tipsterpro.common.util;

import android.net.Uri;
import android.support.annotation.NonNull;

public class IntentDataUtils {

    private static final String DATA_PREFIX = "valrario://";
    private static final String NOTIFICATION_PREFIX = DATA_PREFIX + "notification/";

    public static Uri getUserNotification(@NonNull String userId, @NonNull String notificationId) {
        return Uri.parse(NOTIFICATION_PREFIX + "user/" + userId + "/" + notificationId);
    }
}
