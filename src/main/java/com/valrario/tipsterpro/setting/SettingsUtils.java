/*
 * Reads and writes user settings kept in the app's default SharedPreferences, with keys and
 * default values taken from string resources. The app-language getters turn a stored code into a
 * Locale and then into a short data language code. The news and push getters return either the
 * stored code or the device country code. The notification getters combine two mute flags, a sound
 * toggle and an optional quiet-hours window checked against the current clock to decide whether a
 * notification gets a sound. Many readers catch ClassCastException, so a value stored under a key
 * with another type yields the default instead of a crash.
 */
package com.valrario.tipsterpro.setting;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.common.settings.FontSize;
import com.valrario.tipsterpro.common.util.RingToneUtils;
import com.valrario.tipsterpro.location.LocationHelper;
import com.valrario.tipsterpro.ui.setting.PushNotificationUtils;

import java.util.Calendar;
import java.util.Locale;

/**
 * Utilities for reading and writing app settings.
 */
@SuppressWarnings("WeakerAccess")
public class SettingsUtils {

    /**
     * Get app locale.
     */
    public static Locale getAppLocale(final @NonNull Context context) {
        String defaultLangValue = context.getString(R.string.pref_language_app_default);
        String prefKey = context.getString(R.string.pref_key_language_app);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        // When nothing is stored, the resource default comes back, and the overload below maps it
        // to the system locale.
        String langCode = prefs.getString(prefKey, defaultLangValue);
        return getAppLocale(context, langCode);
    }

    private static Locale getAppLocale(final @NonNull Context context, final @NonNull String langCode) {
        try {
            String defaultLangValue = context.getString(R.string.pref_language_app_default);
            Locale defaultLocale = getDefaultLocale();

            // The comparison is exact and case-sensitive. For example, "pt_BR" gives Locale("pt",
            // "BR"), "de" gives Locale("de"), and the default resource value gives the system
            // locale.
            if (langCode.compareTo(defaultLangValue) == 0) {
                return defaultLocale;
            } else if (langCode.contains("_")) {
                String[] array = langCode.split("_");
                return new Locale(array[0], array[1]);
            } else {
                return new Locale(langCode);
            }
        } catch (ClassCastException ex) {
            return getDefaultLocale();
        }
    }

    /**
     * Get data language code.
     */
    public static String getDataLanguageCode(final @NonNull Context context, final String useLangCode) {
        // useLangCode is resolved as if it were the stored app language and then passed through
        // the data-language switch, so the result is still "en" when that switch is off.
        Locale locale = getDataLanguageLocale(context, getAppLocale(context, useLangCode));
        return getDataLanguageCode(locale);
    }

    private static String getDataLanguageCode(final Locale appLocale) {
        // Both parts are lowercased with Locale.US, so the result does not depend on the device's
        // case rules.
        String appLang = appLocale.getLanguage().toLowerCase(Locale.US);
        String appCtry = appLocale.getCountry().toLowerCase(Locale.US);

        // English always yields the language, while other languages prefer the country when there
        // is one. For example, en_GB gives "en", pt_BR gives "br" and a plain de gives "de".
        if (appLang.compareToIgnoreCase("en") == 0)
            return appLang;

        if (!TextUtils.isEmpty(appCtry))
            return appCtry;

        return appLang;
    }

    /**
     * Get data language code.
     */
    public static String getDataLanguageCode(final @NonNull Context context) {
        Locale locale = getDataLanguageLocale(context);
        return getDataLanguageCode(locale);
    }

    /**
     * Get data language locale.
     */
    public static Locale getDataLanguageLocale(final @NonNull Context context) {
        // The stored app language passes through the data-language switch, so this returns either
        // that locale or English.
        return getDataLanguageLocale(context, getAppLocale(context));
    }

    private static Locale getDataLanguageLocale(final Context context, final @NonNull Locale appLocale) {
        // English is returned for a null context, when the switch is off and when the stored value
        // is not a boolean.
        Locale dataLocale = Locale.ENGLISH;

        if (context == null) {
            return dataLocale;
        }

        String prefKey = context.getString(R.string.pref_key_language_data);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        try {
            // The switch defaults to true, so until the user changes it, data follows the app
            // language.
            boolean isAppLang = prefs.getBoolean(prefKey, true);
            return isAppLang ? appLocale : dataLocale;
        } catch (ClassCastException ex) {
            return dataLocale;
        }
    }

    private static Locale getDefaultLocale() {
        // Reads the system-wide Resources rather than this app's context, so the result reflects
        // the device configuration.
        return Resources.getSystem().getConfiguration().locale;
    }


    /**
     * Get font size.
     */
    public static FontSize getFontSize(final @NonNull Context context) {
        // The default string is kept outside the try so that the catch can pass it to FontSize.get
        // when the stored value is not a string.
        String defFontSize = context.getString(R.string.pref_font_size_default);

        try {
            String prefKey = context.getString(R.string.pref_key_font_size);
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            String prefFontSize = prefs.getString(prefKey, defFontSize);
            return FontSize.get(prefFontSize);
        } catch (ClassCastException cce) {
            return FontSize.get(defFontSize);
        }
    }

    /**
     * Get news edition language code.
     */
    public static String getNewsEditionLanguageCode(Context context) {
        // A null context yields an empty string rather than a language code.
        if (context == null) {
            return "";
        }

        // The device country code is what gets returned while the preference is left at its
        // default; an empty code falls back to "en".
        String language = LocationHelper.INSTANCE.getDeviceCountryCode(context);
        if (TextUtils.isEmpty(language)) {
            language = "en";
        }

        try {
            String defaultValue = context.getString(R.string.pref_language_app_default);
            String prefKey = context.getString(R.string.pref_key_language_news);
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            String prefEdition = prefs.getString(prefKey, defaultValue);
            // The check is case-insensitive: a stored value equal to the default resource string
            // means "use the device code", and any other value is returned exactly as stored.
            int result = prefEdition.compareToIgnoreCase(defaultValue);

            if (result == 0) {
                return language;
            } else {
                return prefEdition;
            }
        } catch (ClassCastException ex) {
            // A stored value that is not a string also falls back to the device code.
            return language;
        }
    }

    /**
     * Get notification language code.
     */
    public static String getNotificationLanguageCode(Context context) {
        // Resolves the code the same way as getNewsEditionLanguageCode, but with the push-language
        // key and its own default resource string.
        if (context == null) {
            return "";
        }

        String language = LocationHelper.INSTANCE.getDeviceCountryCode(context);
        if (TextUtils.isEmpty(language)) {
            language = "en";
        }

        try {
            String defaultValue = context.getString(R.string.pref_language_push_default);
            String prefKey = context.getString(R.string.pref_key_language_push);
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            String prefEdition = prefs.getString(prefKey, defaultValue);
            int result = prefEdition.compareToIgnoreCase(defaultValue);

            if (result == 0) {
                return language;
            } else {
                return prefEdition;
            }
        } catch (ClassCastException ex) {
            return language;
        }
    }

    /**
     * Get notification sound (return null for silent notification)
     */
    public static Uri getNotificationSound(final @NonNull Context context) {
        // Each check short-circuits, so once one of them reports mute, the later preferences and
        // the quiet-hours clock are not read. The sound toggle defaults to false, so with nothing
        // stored the result is null.
        boolean isMute = isNotificationMute(context)
                || PushNotificationUtils.isMuteNotification(context)
                || isQuietHours(context)
                || !isNotificationSoundEnabled(context);

        // A null return means a silent notification; otherwise the fixed default notification
        // sound URI is used.
        return isMute ? null : Uri.parse(RingToneUtils.DEFAULT_NOTIFICATION_SOUND);
    }

    /**
     * Get start time of quite hours (hour)
     */
    public static int getQuietHoursStartHour(Context context) {
        // The defaults form a 22:00 to 08:00 window, which crosses midnight and so takes the
        // second branch of isInQuietHours.
        int defaultValue = 22;

        try {
            String prefKey = context.getString(R.string.notifications_quiet_hours_start_hour);
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

            // The value is stored as an int; a non-int under this key makes the catch return 22.
            return prefs.getInt(prefKey, defaultValue);
        } catch (ClassCastException ex) {
            return defaultValue;
        }
    }

    /**
     * Get start time of quite hours (minute)
     */
    public static int getQuietHoursStartMin(Context context) {
        int defaultValue = 0;

        try {
            String prefKey = context.getString(R.string.notifications_quiet_hours_start_min);
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

            return prefs.getInt(prefKey, defaultValue);
        } catch (ClassCastException ex) {
            return defaultValue;
        }
    }

    /**
     * Get stop time of quite hours (hour)
     */
    public static int getQuietHoursStopHour(Context context) {
        // A stop hour of 8 pairs with the start default of 22 to give an overnight window.
        int defaultValue = 8;

        try {
            String prefKey = context.getString(R.string.notifications_quiet_hours_stop_hour);
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

            return prefs.getInt(prefKey, defaultValue);
        } catch (ClassCastException ex) {
            return defaultValue;
        }
    }

    /**
     * Get stop time of quite hours (minute)
     */
    public static int getQuietHoursStopMin(Context context) {
        final int defaultValue = 0;

        try {
            String prefKey = context.getString(R.string.notifications_quiet_hours_stop_min);
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

            return prefs.getInt(prefKey, defaultValue);
        } catch (ClassCastException ex) {
            return defaultValue;
        }
    }

    /**
     * Is now in quite hours.
     */
    private static boolean isInQuietHours(Context context) {
        // All four values are read fresh on every call, and the current time comes from
        // Calendar.getInstance() in the default time zone.
        int startHour = getQuietHoursStartHour(context);
        int startMin = getQuietHoursStartMin(context);
        int stopHour = getQuietHoursStopHour(context);
        int stopMin = getQuietHoursStopMin(context);

        Calendar calendar = Calendar.getInstance();
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        int currentMin = calendar.get(Calendar.MINUTE);
        int currentSec = calendar.get(Calendar.SECOND);
        // The result starts as true so that, in the midnight-spanning case, a time strictly after
        // the start stays quiet without further checks.
        boolean result = true;

        // This branch is taken when the start is not later than the stop within one day, including
        // a start equal to the stop. That equal case never yields true, because no time is both
        // after the start and before the stop.
        if (startHour <= stopHour && !(startHour == stopHour && startMin > stopMin)) {
            // quiet hours within a single day: after start and before stop
            if (currentHour > startHour
                    || currentHour == startHour && currentMin > startMin
                    || currentHour == startHour && currentMin == startMin && currentSec > 0
                    ) {
                // Start is exclusive to the second and stop is exclusive to the minute. For a
                // 13:00 to 14:30 window, 13:00:00 is not quiet, 13:00:05 is, 14:29 is and 14:30 is
                // not.
                result = currentHour < stopHour
                        || currentHour == stopHour && currentMin < stopMin;
            } else {
                // A time at or before the start of a same-day window is never quiet.
                result = false;
            }
        } else if (!(currentHour > startHour)
                && !(currentHour == startHour && currentMin > startMin)
                && !(currentHour == startHour && currentMin == startMin && currentSec > 0)
                ) {
            // quiet hours span midnight: before start counts only if also before stop
            result = currentHour < stopHour
                    || currentHour == stopHour && currentMin < stopMin;
        }

        // For the midnight-spanning default of 22:00 to 08:00, 23:15 stays true and 07:59 is
        // before the stop so it is true. 08:00 and 12:00 are at or before the start but not before
        // the stop, so they are false.
        return result;
    }

    /**
     * Is notification enabled.
     */
    public static boolean isNotificationEnabled(final @NonNull Context context) {
        try {
            String prefKey = context.getString(R.string.pref_key_notifications_enable);
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

            // Unset means enabled, and the catch also returns true for a non-boolean value.
            return prefs.getBoolean(prefKey, true);
        } catch (ClassCastException cce) {
            return true;
        }
    }

    /**
     * Is notification mute.
     */
    public static boolean isNotificationMute(final @NonNull Context context) {
        try {
            String prefKey = context.getString(R.string.pref_key_notifications_mute);
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

            // Unset or a wrong type means not muted; this is the first check in
            // getNotificationSound.
            return prefs.getBoolean(prefKey, false);
        } catch (ClassCastException cce) {
            return false;
        }
    }

    /**
     * Is we need to play notification sound.
     */
    private static boolean isNotificationSoundEnabled(final @NonNull Context context) {
        try {
            String prefKey = context.getString(R.string.pref_key_notifications_sound);
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

            // Unset or a wrong type means no sound, which makes getNotificationSound return null.
            return prefs.getBoolean(prefKey, false);
        } catch (ClassCastException cce) {
            return false;
        }
    }

    /**
     * Is quiet hours enabled and is now within them.
     */
    public static boolean isQuietHours(Context context) {
        // The enabled flag is checked first, so the four time preferences and the clock are read
        // only when quiet hours are turned on.
        return isQuietHoursEnabled(context) && isInQuietHours(context);
    }

    /**
     * Is quite hours enabled.
     */
    private static boolean isQuietHoursEnabled(Context context) {
        try {
            String prefKey = context.getString(R.string.pref_key_notifications_quiet_hours);
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

            // Quiet hours stay off unless the user explicitly turns them on.
            return prefs.getBoolean(prefKey, false);
        } catch (ClassCastException cce) {
            return false;
        }
    }

    /**
     * Is need to vibrate on notification.
     */
    public static boolean isVibrationOn(final @NonNull Context context) {
        try {
            String prefKey = context.getString(R.string.pref_key_notifications_vibrate);
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

            // Vibration is on unless it has been turned off or the stored value has another type.
            return prefs.getBoolean(prefKey, true);
        } catch (ClassCastException cce) {
            return true;
        }
    }


    /**
     * Set notification enabled.
     */
    public static void setNotificationEnabled(final @NonNull Context context,
                                              final boolean enabled) {
        String prefKey = context.getString(R.string.pref_key_notifications_enable);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a getter called right after sees the new value.
        prefs.edit()
                .putBoolean(prefKey, enabled)
                .apply();
    }

    /**
     * Set notification mute.
     */
    public static void setNotificationMute(final @NonNull Context context,
                                           final boolean mute) {
        String prefKey = context.getString(R.string.pref_key_notifications_mute);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        // Writes the same key that isNotificationMute reads, which silences sound through
        // getNotificationSound.
        prefs.edit()
                .putBoolean(prefKey, mute)
                .apply();
    }
}
