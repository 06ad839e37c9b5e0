package com.valrario.tipsterpro.firebase;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.valrario.tipsterpro.link.DeepLinkUtils;

/**
 * A tapped Firebase notification starts the launcher screen with the message's data as extras;
 * the "link" entry names the deep link of the screen to open.
 */
public class FirebaseMessagingUtils {

    private static final String KEY_LINK = "link";

    private FirebaseMessagingUtils() {
        throw new AssertionError("This class is non-instantiable");
    }

    /**
     * Null when the intent carries no link, or a link that is not a Tipster deep link.
     */
    @Nullable
    public static Intent getFirebaseMessagingIntent(@NonNull Context context, @NonNull Intent intent) {
        String link = intent.getStringExtra(KEY_LINK);
        if (TextUtils.isEmpty(link)) {
            return null;
        }
        return DeepLinkUtils.getIntentFromDeepLink(context, link);
    }
}
