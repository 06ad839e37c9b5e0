/*
 * Resolves a notification sound from the default shared preferences. The string stored under the
 * given key is parsed as a URI, with the system notification sound as the fallback. The result is
 * either returned as a URI or turned into a Ringtone.
 */
package com.valrario.tipsterpro.common.util;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.preference.PreferenceManager;

public class RingToneUtils {

    /**
     * Settings URI for the device's current notification sound, used when the key has no stored
     * value.
     */
    public static final String DEFAULT_NOTIFICATION_SOUND =
            "content://settings/system/notification_sound";

    public static Ringtone getRingToneSound(Context context, String notifSoundPrefsKey) {
        return getRingToneSound(context, notifSoundPrefsKey, DEFAULT_NOTIFICATION_SOUND);
    }

    public static Ringtone getRingToneSound(Context context,
                                            String notifSoundPrefsKey,
                                            String defaultSound) {
        // defaultSound is used only when the key is absent; any stored string is parsed as given.
        Uri alert = Uri.parse(PreferenceManager.getDefaultSharedPreferences(context)
                .getString(notifSoundPrefsKey, defaultSound));
        return RingtoneManager.getRingtone(context, alert);
    }

    public static Uri getRingToneUri(Context context, String notifSoundPrefsKey) {
        return Uri.parse(PreferenceManager.getDefaultSharedPreferences(context)
                .getString(notifSoundPrefsKey, DEFAULT_NOTIFICATION_SOUND));
    }

}
