package com.valrario.tipsterpro.ui.setting;

import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.Notification;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;

import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.setting.SettingsUtils;

import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * PushNotificationUtils helps mute notifications until a certain time.
 * It writes the settings file using "muteUntil" as key. The value of the key is a long timestamp;
 * if current time is larger than this value, notifications are not muted.
 */

public class PushNotificationUtils {
    /**
     * All mute state lives in this private preferences file, separate from the default
     * preferences.
     */
    public static final String SHARED_PREFERENCE_FILE_NAME = "notificationSetting";

    /**
     * Holds an epoch-millisecond end time, or MUTE_INDEFINITELY (-1) for no end.
     */
    private static final String KEY_MUTE_UNTIL = "muteUntil";

    /** Up to twelve hours */
    private static final long MAX_MUTE_DURATION = 12L*60L*60*1000;

    /**
     * The time below is used as muteUntil flag to indicate muting until the end of the world
     */
    public static final long MUTE_INDEFINITELY = -1L;
    /**
     * Invalid is set when no mute should be applied
     */
    public static final long INVALID = Long.MIN_VALUE;

    /**
     * Cancel any mute notification, by setting the time to now
     *
     * @param context
     */
    public static void cancelMuteNotification(@NonNull Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCE_FILE_NAME, Context.MODE_PRIVATE);
        // Storing now makes muteUntil not greater than the current time, so isMuteNotification
        // returns false.
        sharedPreferences.edit().putLong(KEY_MUTE_UNTIL, new Date().getTime()).apply();

        sendAnalytics("Unmute");
    }

    /**
     * Get the timestamp when muted notification expires.
     * @param context
     * @return Returns {@link #INVALID} when the stored time is already past
     * Otherwise returns the timestamp in milliseconds.
     */
    public static long getMuteEndTime(@NonNull Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCE_FILE_NAME, Context.MODE_PRIVATE);
        // A missing key defaults to now, which counts as not muted. Any stored value below the
        // current time, other than MUTE_INDEFINITELY, returns INVALID.
        long muteUntil = sharedPreferences.getLong(KEY_MUTE_UNTIL, new Date().getTime());

        long CURRENT_TIME = System.currentTimeMillis();
        if (muteUntil < CURRENT_TIME && muteUntil != MUTE_INDEFINITELY) {
            return INVALID;
        }

        return muteUntil;
    }

    /**
     * Check if notification is muted.
     *
     * @param context
     * @return true if notifications are currently muted
     */
    public static boolean isMuteNotification(@NonNull Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCE_FILE_NAME, Context.MODE_PRIVATE);
        long muteUntil = sharedPreferences.getLong(KEY_MUTE_UNTIL, new Date().getTime());

        long CURRENT_TIME = new Date().getTime();
        // -1 is below any current time, so the indefinite flag has to be checked explicitly.
        return muteUntil > CURRENT_TIME || muteUntil == MUTE_INDEFINITELY;
    }

    /**
     * Return whether merged notifications are turned on
     * @param context
     * @return
     */
    public static boolean isTurnOnMergedNotification(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(context.getString(R.string.pref_key_notifications_merge), false);
    }

    /**
     * Mute notification(s) for the duration specified by caller.
     *
     * @param context
     * @param duration in the given unit, up to 12 hours in total
     * @return
     */
    public static boolean muteNotificationFor(@NonNull Context context, TimeUnit unit, long duration) {
        // Example: HOURS, 4 gives 14,400,000 ms, under the 43,200,000 ms cap. Exactly 12 hours
        // passes because the check is strictly greater. toMillis saturates at Long.MAX_VALUE, so
        // huge values still fail.
        long durationInMilliseconds = unit.toMillis(duration);

        if (durationInMilliseconds > MAX_MUTE_DURATION) {
            // Error! muting more than 12 hours is not allowed
            return false;
        }

        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCE_FILE_NAME, Context.MODE_PRIVATE);
        // Duration is at most 12 hours, so adding it to the current time cannot overflow.
        long muteUntilTime = System.currentTimeMillis() + durationInMilliseconds;
        sharedPreferences.edit().putLong(KEY_MUTE_UNTIL, muteUntilTime).apply();

        sendAnalytics(String.format(Locale.US, "Mute for %d %s", duration, unit));
        return true;
    }

    /**
     * Mute notifications forever
     *
     * @param context
     * @return
     */
    public static boolean muteNotificationIndefinitely(@NonNull Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCE_FILE_NAME, Context.MODE_PRIVATE);
        sharedPreferences.edit().putLong(KEY_MUTE_UNTIL, MUTE_INDEFINITELY).apply();

        sendAnalytics("Mute indefinitely");
        return true;
    }

    /**
     * Mute notifications until next alarm (API level 21 only)
     *
     * @param context
     * @return
     */
    @TargetApi(21)
    public static boolean muteNotificationUntilNextAlarm(@NonNull Context context) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        long muteUntilTime;
        try {
             // AlarmClockInfo is only available from API 21
            AlarmManager.AlarmClockInfo alarmClockInfo = am.getNextAlarmClock();

            // If no alarm is set, getNextAlarmClock returns null and the exception is caught
            // below. Nothing is stored and the call returns false.
            muteUntilTime = Long.MAX_VALUE > alarmClockInfo.getTriggerTime() ? alarmClockInfo.getTriggerTime() : Long.MAX_VALUE;
        } catch (Exception e) {
            e.printStackTrace();
            // Next alarm could not be read, so nothing is muted
            return false;
        }

        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCE_FILE_NAME, Context.MODE_PRIVATE);
        sharedPreferences.edit().putLong(KEY_MUTE_UNTIL, muteUntilTime).apply();

        sendAnalytics("Mute until next alarm");

        return true;
    }

    /**
     * Sets notification defaults for the given builder
     *
     * @param context
     * @param mBuilder
     */
    public static void setDefaults(Context context, NotificationCompat.Builder mBuilder) {
        // Lights are always on. Vibration is added only when none of the three mute sources is
        // active and vibration is enabled.
        int defaults = Notification.DEFAULT_LIGHTS;
        boolean isMuted = SettingsUtils.isNotificationMute(context) || isMuteNotification(context)
                || SettingsUtils.isQuietHours(context);
        boolean vibrationOn = SettingsUtils.isVibrationOn(context);

        if (vibrationOn && !isMuted) {
            defaults = defaults | Notification.DEFAULT_VIBRATE;
        }
        // Disable vibration when muted or vibration is off
        if (!(vibrationOn && !isMuted)) {
            // A single zero-length pattern replaces any vibrate pattern, so the notification does
            // not vibrate.
            mBuilder.setVibrate(new long[]{0L});
        }
        mBuilder.setDefaults(defaults);
    }

    /**
     * Analytics hook for mute actions; currently does nothing
     * @param details
     */
    private static void sendAnalytics(String details) {
    }
}
