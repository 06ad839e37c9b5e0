/*
 * Stores the app's settings and small bits of state as static helpers over several private
 * SharedPreferences files, covering app, live-score, match, leaderboard, notification and device
 * metadata. Each method opens its file by name on every call. Reads supply a default when a key is
 * absent. Writes go through apply(), which updates the in-memory copy at once and writes to disk
 * in the background, so a later read in the same process already sees the new value. Two throttled
 * prompts, rate-us and the optional-permission dialog, each combine a shared app usage counter,
 * their own show counter and a stored next-usage threshold that grows by a back-off table.
 */
package com.valrario.tipsterpro.setting;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;

import com.valrario.tipsterpro.analytics.util.AnalyticsHelper;
import com.valrario.tipsterpro.common.SortMode;
import com.valrario.tipsterpro.common.helper.GsonHelper;
import com.valrario.tipsterpro.common.util.MemoryUtils;
import com.valrario.tipsterpro.io.model.LeaderBoardSortType;
import com.valrario.tipsterpro.io.model.OddsType;

import java.util.UUID;

/**
 * Keys are grouped by the preference file they live in. A getter and its setter must pair the same
 * key with the same file name, or the reader will only ever see its default.
 */
public class PrefsUtils {
    private static final String APP_SHOWN_WELCOME = "welcome_shown";
    private static final String INTRO_SETTING = "intro";
    private static final String USING_ODDS_TYPE = "odds_type";
    private static final String LIVESCORES_LAST_INIT = "livescores_last_init";
    private static final String LIVESCORES_DEFAULT_DISPLAY = "default_display";
    private static final String LIVESCORES_SORTED_MODE = "sorted_mode";
    private static final String LIVESCORES_IS_SMALL_LAYOUT = "is_small_layout";
    /**
     * Counter of app uses, kept in the app file. Both dialog thresholds are measured against it.
     */
    private static final String APP_USAGE_COUNT = "app_usage_count";
    private static final String RATE_US_DIALOG_COUNT = "rate_us_show_count";
    /**
     * Absolute usage count at which rate-us may show next. When the key is absent, it is read as
     * -1, meaning no threshold has been set yet.
     */
    private static final String RATE_US_SHOW_NEXT_USAGE = "rate_us_show_next_usage";
    private static final String RATE_US_NEVER_SHOW_AGAIN = "rate_us_never_show_again";
    private static final String SEE_MORE_NEVER_SHOW_AGAIN = "see_more_never_show_again";
    private static final String PERMISSION_DIALOG_COUNT = "optional_permission_dialog_count";
    /**
     * Absolute usage count at which the permission dialog may show next, with the same -1
     * convention for a missing threshold.
     */
    private static final String PERMISSION_SHOW_NEXT_USAGE = "optional_permission_show_next_usage";
    private static final String PERMISSION_NEVER_SHOW_AGAIN = "optional_permission_never_show_again";
    private static final String PERMISSION_REQUESTED = "optional_permission_requested";
    private static final String APP_CHANGE_LOG = "show_change_log";
    private static final String APP_INSTALLATION_ID = "installation_id";
    private static final String APP_LAST_LOGIN_USER_ID = "last_login_user_id";
    private static final String IS_ALLOW_HIGHLIGHT = "is_allow_highlight";

    private static final String META_VERSION_CODE = "version_code";
    /**
     * Cached total RAM; -1 marks a value that has not been measured yet.
     */
    private static final String META_RAM_SIZE = "ram_size_kb";
    private static final String META_PREVIOUS_VERSION_CODE = "previous_version_code";
    private static final String META_REFERRER = "referrer";
    private static final String META_LAST_KNOWN_COUNTRY_CODE = "last_known_location";
    private static final String META_OPTIONAL_PERMISSION_DENIED = "is_optional_permission_denied";
    private static final String META_CHIPS_RESET = "is_show_chips_reset";

    // Match
    private static final String MATCH_GO_TEAM_NEVER_SHOW_AGAIN = "match_go_team_never_show_again";

    // Notification
    private static final String SAVED_NOTIFICATION_ID = "saved_notification_id";

    // Leader Board
    private static final String LEADERBOARD_SORT_TYPE = "ranking_sort_type";
    private static final String LEADERBOARD_IS_AT_LEAST = "ranking_is_at_least";
    private static final String LEADERBOARD_IS_OPEN_PREDICT = "ranking_is_open";
    private static final String LEADERBOARD_DURATION = "ranking_duration";

    public static final String PREF_AD_STATUS = "ad_status";

    public static final String PREF_SESSION_TWITTER = "session_twitter";
    public static final String PREF_SESSION = "session";

    private static final String PREF_LEADER_BOARD = "leaderboard";
    private static final String PREF_LIVESCORES = "livescores";
    private static final String PREF_METADATA = "metadata";
    private static final String PREF_APP = "app";
    private static final String PREF_NOTIFICATION = "notification";
    private static final String PREF_MATCH = "match";

    /**
     * Gaps, in app uses, between rate-us prompts, indexed by how many times the dialog has been
     * shown. Counts past the end of the table reuse the last gap.
     */
    private static final int[] RATE_US_BACK_OFF_STRATEGY = {5, 5, 8, 13};

    @VisibleForTesting
    static int getRateUsBackOff(int dialogCount){
        // Count 0 or 1 gives 5, 2 gives 8, 3 gives 13, and 9 clamps to 13. A negative count would
        // index out of bounds, but the stored count starts at 0 and only grows.
        return dialogCount < RATE_US_BACK_OFF_STRATEGY.length ? RATE_US_BACK_OFF_STRATEGY[dialogCount] : RATE_US_BACK_OFF_STRATEGY[RATE_US_BACK_OFF_STRATEGY.length - 1];
    }

    public static void clearIntroPref(Context context) {
        // Clears the whole app file, not only the intro flag. Welcome, usage count, rate-us and
        // permission state, installation id, last user id, highlight and change-log flags all
        // reset, and the next getInstallationId call creates a new id.
        context.getSharedPreferences(PREF_APP, Context.MODE_PRIVATE).edit().clear().apply();
    }

    public static OddsType getUsingOddsType(Context context) {
        // The value is stored as the enum name. Matching names in a loop rather than calling
        // valueOf means a stale or renamed name falls back to THREE_WAY instead of throwing.
        String resultType = context.getSharedPreferences(PREF_MATCH, Context.MODE_PRIVATE).getString(USING_ODDS_TYPE, OddsType.THREE_WAY.name());
        for (OddsType value : OddsType.values()) {
            if (resultType.equals(value.name())) {
                return value;
            }
        }
        return OddsType.THREE_WAY;
    }

    public static long getLiveScoresLastRefresh(Context context) {
        // Returns 0 when setLivescoresLastInit has never been called.
        return context.getSharedPreferences(PREF_LIVESCORES, Context.MODE_PRIVATE).getLong(LIVESCORES_LAST_INIT, 0);
    }

    public static String getLiveScoresDefaultDisplay(Context context) {
        // Returns null until setLiveScoresDefaultDisplay stores a value.
        return context.getSharedPreferences(PREF_LIVESCORES, Context.MODE_PRIVATE).getString(LIVESCORES_DEFAULT_DISPLAY, null);
    }

    public static SortMode getSortedMode(Context context) {
        // There are three outcomes. An absent or empty value returns COMPETITION without writing
        // anything. JSON that parses to null overwrites the stored value with COMPETITION. Any
        // exception, such as a parse error or a non-string value under the key, also overwrites
        // it, reports the exception to analytics, and falls through to COMPETITION.
        try {
            String sortedModeJson = context.getSharedPreferences(PREF_LIVESCORES, Context.MODE_PRIVATE).getString(LIVESCORES_SORTED_MODE, "");
            if (!TextUtils.isEmpty(sortedModeJson)) {
                SortMode sortedMode = GsonHelper.INSTANCE.fromJson(sortedModeJson, SortMode.class);
                if(sortedMode != null){
                    return sortedMode;
                }else {
                    saveSortedMode(context, SortMode.COMPETITION);
                }
            }
        } catch (Exception e) {
            saveSortedMode(context, SortMode.COMPETITION);

            AnalyticsHelper.INSTANCE.sendException(e, false);

        }
        return SortMode.COMPETITION;
    }

    public static int getPreviousVersionCode(Context context) {
        // Returns -1 when no previous version code was saved.
        return context.getSharedPreferences(PREF_METADATA, Context.MODE_PRIVATE).getInt(META_PREVIOUS_VERSION_CODE, -1);
    }

    public static long getRamSize(@NonNull Context context) {
        // On the first call, -1 means not yet measured, so the RAM is measured via MemoryUtils and
        // cached. Later calls read the cache until updateRamSize(context) re-measures.
        long ramSize = context.getSharedPreferences(PREF_METADATA, Context.MODE_PRIVATE).getLong(META_RAM_SIZE, -1);
        if (ramSize == -1) {
            ramSize = MemoryUtils.getTotalRam(context);
            updateRamSize(context, ramSize);
        }
        return ramSize;
    }

    private static void updateRamSize(@NonNull Context context, long newRamSize) {
        context.getSharedPreferences(PREF_METADATA, Context.MODE_PRIVATE).edit().putLong(META_RAM_SIZE, newRamSize).apply();
    }

    /**
     * Re-measures unconditionally and overwrites the cached value, unlike getRamSize, which only
     * measures when nothing is cached.
     */
    public static void updateRamSize(@NonNull Context context) {
        long newRamSize = MemoryUtils.getTotalRam(context);
        updateRamSize(context, newRamSize);
    }

    public static int getVersionCode(Context context, int defaultValue) {
        // The caller chooses the default, so the caller decides how to detect a first run.
        return context.getSharedPreferences(PREF_METADATA, Context.MODE_PRIVATE).getInt(META_VERSION_CODE, defaultValue);
    }

    public static boolean isSmallLayout(Context context) {
        return context.getSharedPreferences(PREF_LIVESCORES, Context.MODE_PRIVATE).getBoolean(LIVESCORES_IS_SMALL_LAYOUT, false);
    }

    public static boolean isShownWelcome(Context context) {
        return context.getSharedPreferences(PREF_APP, Context.MODE_PRIVATE).getBoolean(APP_SHOWN_WELCOME, false);
    }

    public static boolean isInstallationIdExist(Context context) {
        // Treats both null and empty as missing, the same test getInstallationId applies before
        // generating an id.
        String installationId = context.getSharedPreferences(PREF_APP, Context.MODE_PRIVATE).getString(APP_INSTALLATION_ID, null);
        return !TextUtils.isEmpty(installationId);
    }

    public static boolean isSomePermissionOptionalDenied(@NonNull Context context) {
        // Defaults to true, so until setIsSomeOptionalPermissionsDenied runs, the optional
        // permissions are treated as denied.
        return context.getSharedPreferences(PREF_METADATA, Context.MODE_PRIVATE).getBoolean(META_OPTIONAL_PERMISSION_DENIED, true);
    }

    // checking if we've shown rate us dialog before
    public static int getRateUsDialogShowCount(@NonNull Context context) {
        return context.getSharedPreferences(PREF_APP, Context.MODE_PRIVATE).getInt(RATE_US_DIALOG_COUNT, 0);
    }

    private static int getAppUsageCount(Context context) {
        // Defaults to 1 while increaseAppUsageCount starts from 0, so the count reads 1 both
        // before and after the first increment. Both dialog thresholds are computed from this
        // value.
        return context.getSharedPreferences(PREF_APP, Context.MODE_PRIVATE).getInt(APP_USAGE_COUNT, 1);
    }

    public static boolean isDoneIntro(Context context) {
        return context.getSharedPreferences(PREF_APP, Context.MODE_PRIVATE).getBoolean(INTRO_SETTING, false);
    }

    public static boolean isNeedShowChangeLog(Context context) {
        return context.getSharedPreferences(PREF_APP, Context.MODE_PRIVATE).getBoolean(APP_CHANGE_LOG, false);
    }

    public static boolean isOptionalPermissionDialogNeverShowAgain(@NonNull Context context) {
        return context.getSharedPreferences(PREF_APP, Context.MODE_PRIVATE).getBoolean(PERMISSION_NEVER_SHOW_AGAIN, false);
    }

    public static boolean isFirstRequestPermission(@NonNull Context context) {
        // Stays true until setFirstRequestPermission stores false.
        return context.getSharedPreferences(PREF_APP, Context.MODE_PRIVATE).getBoolean(PERMISSION_REQUESTED, true);
    }

    // checking if the user has clicked "never show again" in prior session
    private static boolean isRateUsDialogNeverShowAgain(
            @NonNull Context context) {
        return context.getSharedPreferences(PREF_APP, Context.MODE_PRIVATE).getBoolean(RATE_US_NEVER_SHOW_AGAIN,
                false);
    }

    public static boolean isSeeMoreDialogNeverShowAgain(@NonNull Context context) {
        return context.getSharedPreferences(PREF_APP, Context.MODE_PRIVATE).getBoolean(SEE_MORE_NEVER_SHOW_AGAIN, false);
    }

    public static boolean isAllowHighlight(@NonNull Context context) {
        return context.getSharedPreferences(PREF_APP, Context.MODE_PRIVATE).getBoolean(IS_ALLOW_HIGHLIGHT, false);
    }

    public static boolean shouldShowRateUsNeverShowAgain(@NonNull Context context) {
        // Becomes true once incrementRateUsDialogShow has run at least once, that is, from the
        // dialog's second appearance on.
        int rateUsShowCount = getRateUsDialogShowCount(context);
        return rateUsShowCount > 0;
    }

    // from the number of times we've shown the dialog, adjust the next threshold to try showing
    // e.g., if we've shown the dialog once, the factor is 5 and the count is 10 (this is called to
    // increment after increasing the count of dialog show), we set the next threshold to be 15
    private static void increaseRateUsShowNextUsage(@NonNull Context context) {
        // The show count read here already reflects the increment made just before in
        // incrementRateUsDialogShow, because apply updates memory immediately. So the gap comes
        // from the new count. The very first threshold, set from shouldShowRateUsDialog, uses
        // count 0 instead.
        int currentCount = getAppUsageCount(context);
        int dialogCount = getRateUsDialogShowCount(context);
        context.getSharedPreferences(PREF_APP, Context.MODE_PRIVATE).edit().putInt(RATE_US_SHOW_NEXT_USAGE,
                currentCount + getRateUsBackOff(dialogCount)).apply();
    }

    public static void incrementRateUsDialogShow(@NonNull Context context) {
        // The increment must come before the threshold update. Swapping the two would pick the gap
        // for the old count, for example 5 instead of 8 after the second show.
        int existingCount = getRateUsDialogShowCount(context);
        context.getSharedPreferences(PREF_APP, Context.MODE_PRIVATE).edit().putInt(RATE_US_DIALOG_COUNT,
                existingCount + 1).apply();
        increaseRateUsShowNextUsage(context);
    }

    public static void savePreviousVersionCode(Context context, int versionCode) {
        context.getSharedPreferences(PREF_METADATA, Context.MODE_PRIVATE).edit().putInt(META_PREVIOUS_VERSION_CODE, versionCode).apply();
    }

    public static LeaderBoardSortType getLeaderBoardSortType(Context context) {
        // An absent key yields FORM through the default, but a stored name that matches no
        // constant yields HIT_RATE.
        String sortTypeString = context.getSharedPreferences(PREF_LEADER_BOARD, Context.MODE_PRIVATE).getString(LEADERBOARD_SORT_TYPE, LeaderBoardSortType.FORM.name());
        for (LeaderBoardSortType sortType : LeaderBoardSortType.values()) {
            if (sortTypeString.equals(sortType.name())) {
                return sortType;
            }
        }

        return LeaderBoardSortType.HIT_RATE;
    }

    public static boolean isShowChipsReset(@NonNull Context context) {
        return context.getSharedPreferences(PREF_METADATA, Context.MODE_PRIVATE).getBoolean(META_CHIPS_RESET, false);
    }

    public static void setShowChipsReset(@NonNull Context context, boolean showed) {
        context.getSharedPreferences(PREF_METADATA, Context.MODE_PRIVATE).edit().putBoolean(META_CHIPS_RESET, showed).apply();
    }

    public static void setUsingOddsType(Context context, @NonNull OddsType type) {
        // Stored by enum name so getUsingOddsType can match it back.
        context.getSharedPreferences(PREF_MATCH, Context.MODE_PRIVATE).edit().putString(USING_ODDS_TYPE, type.name()).apply();
    }

    public static void setLiveScoresDefaultDisplay(Context context, String liveMatchDisplay) {
        context.getSharedPreferences(PREF_LIVESCORES, Context.MODE_PRIVATE).edit().putString(LIVESCORES_DEFAULT_DISPLAY, liveMatchDisplay).apply();
    }

    public static void setLivescoresLastInit(Context context, long lastInitTimeStamp) {
        // Writes the key that getLiveScoresLastRefresh reads; the value is taken as given.
        context.getSharedPreferences(PREF_LIVESCORES, Context.MODE_PRIVATE).edit().putLong(LIVESCORES_LAST_INIT, lastInitTimeStamp).apply();
    }

    public static String getSavedNotificationId(Context context) {
        // Returns null when nothing has been saved.
        return context.getSharedPreferences(PREF_NOTIFICATION, Context.MODE_PRIVATE).getString(SAVED_NOTIFICATION_ID, null);
    }

    public static void setSavedNotificationId(Context context, String notificationId) {
        context.getSharedPreferences(PREF_NOTIFICATION, Context.MODE_PRIVATE).edit().putString(SAVED_NOTIFICATION_ID, notificationId).apply();
    }

    public static void setIsSmallLayout(Context context, boolean value) {
        context.getSharedPreferences(PREF_LIVESCORES, Context.MODE_PRIVATE).edit().putBoolean(LIVESCORES_IS_SMALL_LAYOUT, value).apply();
    }

    public static void setShownWelcome(Context context) {
        context.getSharedPreferences(PREF_APP, Context.MODE_PRIVATE).edit().putBoolean(APP_SHOWN_WELCOME, true).apply();
    }

    public static void setIsSomeOptionalPermissionsDenied(@NonNull Context context, boolean value) {
        context.getSharedPreferences(PREF_METADATA, Context.MODE_PRIVATE).edit().putBoolean(META_OPTIONAL_PERMISSION_DENIED, value).apply();
    }

    public static void setIntro(Context context, boolean value) {
        context.getSharedPreferences(PREF_APP, Context.MODE_PRIVATE).edit().putBoolean(INTRO_SETTING, value).apply();
    }

    public static void setLastUserId(Context context, int userId) {
        context.getSharedPreferences(PREF_APP, Context.MODE_PRIVATE).edit().putInt(APP_LAST_LOGIN_USER_ID, userId).apply();
    }

    public static void saveVersionCode(Context context, int versionCode) {
        context.getSharedPreferences(PREF_METADATA, Context.MODE_PRIVATE).edit().putInt(META_VERSION_CODE, versionCode).apply();
    }

    public static void saveShowChangeLog(Context context, boolean showChangeLog) {
        // A null context is ignored here, whereas most setters in this class call
        // getSharedPreferences on it directly and would throw NullPointerException.
        if (context == null) {
            return;
        }
        context.getSharedPreferences(PREF_APP, Context.MODE_PRIVATE).edit().putBoolean(APP_CHANGE_LOG, showChangeLog).apply();
    }

    public static void saveLastKnownCountryCode(Context context, String countryCode) {
        context.getSharedPreferences(PREF_METADATA, Context.MODE_PRIVATE).edit().putString(META_LAST_KNOWN_COUNTRY_CODE, countryCode).apply();
    }

    public static void setFirstRequestPermission(@NonNull Context context, boolean value) {
        context.getSharedPreferences(PREF_APP, Context.MODE_PRIVATE).edit().putBoolean(PERMISSION_REQUESTED, value).apply();
    }

    public static void setRateUsDialogNeverShowAgain(@NonNull Context context) {
        // Only ever sets true. Nothing here clears it except clearIntroPref wiping the whole app
        // file.
        context.getSharedPreferences(PREF_APP, Context.MODE_PRIVATE).edit().putBoolean(RATE_US_NEVER_SHOW_AGAIN, true).apply();
    }

    public static void setSeeMoreDialogNeverShowAgain(@NonNull Context context) {
        context.getSharedPreferences(PREF_APP, Context.MODE_PRIVATE).edit().putBoolean(SEE_MORE_NEVER_SHOW_AGAIN, true).apply();
    }

    public static void setAllowHighlight(@NonNull Context context, boolean value) {
        context.getSharedPreferences(PREF_APP, Context.MODE_PRIVATE).edit().putBoolean(IS_ALLOW_HIGHLIGHT, value).apply();
    }

    public static String getLastKnownCountryCode(Context context) {
        return context.getSharedPreferences(PREF_METADATA, Context.MODE_PRIVATE).getString(META_LAST_KNOWN_COUNTRY_CODE, null);
    }

    public static void removeReferrer(Context context) {
        if (context == null) {
            return;
        }
        // After removal, getReferrer returns null again, the same as if nothing had ever been
        // saved.
        context.getSharedPreferences(PREF_METADATA, Context.MODE_PRIVATE).edit().remove(META_REFERRER).apply();
    }

    public static void saveReferrer(Context context, String referrer) {
        if (context == null) {
            return;
        }
        // A null referrer is stored as an empty string, so once anything is saved, getReferrer
        // returns "" rather than null, keeping "saved" apart from "never saved".
        if (referrer == null) {
            referrer = "";
        }
        context.getSharedPreferences(PREF_METADATA, Context.MODE_PRIVATE).edit().putString(META_REFERRER, referrer).apply();
    }

    public static String getReferrer(Context context) {
        // A null context returns null, which callers cannot tell apart from an absent referrer.
        if (context == null) {
            return null;
        }
        return context.getSharedPreferences(PREF_METADATA, Context.MODE_PRIVATE).getString(META_REFERRER, null);
    }

    public static boolean isLeaderBoardOpenPrediction(Context context) {
        // Defaults to false until setLeaderBoardOpenPrediction stores a value.
        return context.getSharedPreferences(PREF_LEADER_BOARD, Context.MODE_PRIVATE).getBoolean(LEADERBOARD_IS_OPEN_PREDICT, false);
    }

    public static boolean isLeaderBoardAtLeast(Context context) {
        return context.getSharedPreferences(PREF_LEADER_BOARD, Context.MODE_PRIVATE).getBoolean(LEADERBOARD_IS_AT_LEAST, false);
    }

    private static void setLeaderBoardAtLeast(Context context, boolean value) {
        context.getSharedPreferences(PREF_LEADER_BOARD, Context.MODE_PRIVATE).edit().putBoolean(LEADERBOARD_IS_AT_LEAST, value).apply();
    }

    public static void setLeaderBoardOpenPrediction(Context context, boolean value) {
        context.getSharedPreferences(PREF_LEADER_BOARD, Context.MODE_PRIVATE).edit().putBoolean(LEADERBOARD_IS_OPEN_PREDICT, value).apply();
    }

    public static void setLeaderBoardSortType(Context context, @NonNull LeaderBoardSortType leaderBoardSortType) {
        context.getSharedPreferences(PREF_LEADER_BOARD, Context.MODE_PRIVATE).edit().putString(LEADERBOARD_SORT_TYPE, leaderBoardSortType.name()).apply();
    }

    public static void saveSortedMode(Context context, SortMode sortedMode) {
        // The sort mode is stored as JSON rather than as a name, which is why getSortedMode has to
        // parse the value and recover from bad data.
        String sortedModeJson = GsonHelper.INSTANCE.toJson(sortedMode, SortMode.class);
        context.getSharedPreferences(PREF_LIVESCORES, Context.MODE_PRIVATE).edit().putString(LIVESCORES_SORTED_MODE, sortedModeJson).apply();
    }

    public static String getInstallationId(Context context) {
        String id = context.getSharedPreferences(PREF_APP, Context.MODE_PRIVATE).getString(APP_INSTALLATION_ID, null);
        // Creates and persists an id lazily when none exists, so the result is never null or
        // empty.
        if (TextUtils.isEmpty(id)) {
            return initInstallationId(context);
        }
        return id;
    }

    public static String initInstallationId(Context context) {
        // Always generates a fresh random UUID and overwrites any existing id. Use
        // getInstallationId to keep the current one.
        String id = UUID.randomUUID().toString();
        context.getSharedPreferences(PREF_APP, Context.MODE_PRIVATE).edit().putString(APP_INSTALLATION_ID, id).apply();
        return id;
    }

    public static void increaseAppUsageCount(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_APP, Context.MODE_PRIVATE);
        // Reads with default 0, so the first increment stores 1. Both dialog thresholds compare
        // against this count.
        int usageCount = preferences.getInt(APP_USAGE_COUNT, 0);
        preferences.edit().putInt(APP_USAGE_COUNT, usageCount + 1).apply();
    }

    private static void increaseAppUsageCountToShowOptionalPermissionDialog(@NonNull Context context) {
        int currentCount = getAppUsageCount(context);
        // The threshold is the current usage plus the gap chosen by the permission show count. For
        // example, usage 4 with count 0 stores 9.
        context.getSharedPreferences(PREF_APP, Context.MODE_PRIVATE).edit().putInt(PERMISSION_SHOW_NEXT_USAGE, currentCount + getOptionalPermissionDialogExponentialBackOff(context)).apply();
    }

    private static int getOptionalPermissionDialogExponentialBackOff(@NonNull Context context) {
        int dialogCount = context.getSharedPreferences(PREF_APP, Context.MODE_PRIVATE).getInt(PERMISSION_DIALOG_COUNT, 0);
        // The table is shorter than the rate-us one. Because recordPermissionDialogShow increments
        // the count first, the gaps after shows are 8, then 13 from then on. The gap of 5 is used
        // only for the first threshold, set while the count is still 0.
        final int[] optionalPermissionShowBackOff = {5, 8, 13};
        return dialogCount < optionalPermissionShowBackOff.length ? optionalPermissionShowBackOff[dialogCount] : optionalPermissionShowBackOff[optionalPermissionShowBackOff.length - 1];
    }

    public static void recordPermissionDialogShow(@NonNull Context context) {
        // increase dialog Count by one
        int dialogCount = context.getSharedPreferences(PREF_APP, Context.MODE_PRIVATE).getInt(PERMISSION_DIALOG_COUNT, 0);
        // The pre-increment stores the new count, which the threshold update below then reads back
        // from memory.
        context.getSharedPreferences(PREF_APP, Context.MODE_PRIVATE).edit().putInt(PERMISSION_DIALOG_COUNT, ++dialogCount).apply();
        // update next usage count
        increaseAppUsageCountToShowOptionalPermissionDialog(context);
    }

    public static void setOptionalPermissionDialogNeverShowAgain(
            @NonNull Context context, boolean neverShowAgain) {
        // Unlike the rate-us flag, this one can be cleared again by passing false.
        context.getSharedPreferences(PREF_APP, Context.MODE_PRIVATE).edit().putBoolean(
                PERMISSION_NEVER_SHOW_AGAIN, neverShowAgain).apply();
    }

    /**
     * This check has side effects. The first call with no threshold stores one and returns false,
     * so the dialog never shows on that call. Once usage reaches the threshold, it returns true on
     * every call until incrementRateUsDialogShow moves the threshold, so callers must record each
     * show.
     */
    public static boolean shouldShowRateUsDialog(@NonNull Context context) {
        // if the switch "never show again" was checked, never show again.
        if (isRateUsDialogNeverShowAgain(context)) {
            return false;
        }
        int showNextUsage = context.getSharedPreferences(PREF_APP, Context.MODE_PRIVATE).getInt(RATE_US_SHOW_NEXT_USAGE, -1);
        // With usage 3 and no threshold, this stores 3 + 5 = 8 and returns false; the check then
        // returns true from usage 8 on.
        if (showNextUsage == -1) {
            increaseRateUsShowNextUsage(context);
            return false;
        }
        int currentCount = getAppUsageCount(context);
        // Uses >= rather than ==, so a threshold passed while the check was not run still counts.
        return currentCount >= showNextUsage;
    }

    /**
     * Follows the same flow as shouldShowRateUsDialog, using the permission keys and table. The
     * threshold only advances through recordPermissionDialogShow, so a shown dialog that is never
     * recorded keeps this returning true.
     */
    public static boolean shouldShowOptionalPermissionDialog(@NonNull Context context) {
        // if the switch "never show again" was checked, never show again.
        if (isOptionalPermissionDialogNeverShowAgain(context)) {
            return false;
        }
        int showNextUsage = context.getSharedPreferences(PREF_APP, Context.MODE_PRIVATE).getInt(PERMISSION_SHOW_NEXT_USAGE, -1);
        // With usage 4 and no threshold, this stores 4 + 5 = 9 and returns false; the check
        // becomes true from usage 9 on.
        if (showNextUsage == -1) {
            increaseAppUsageCountToShowOptionalPermissionDialog(context);
            return false;
        }
        int currentCount = getAppUsageCount(context);
        return currentCount >= showNextUsage;
    }
}
