/*
 * Wraps android.util.Log so that messages are written only while a process-wide debug flag is on.
 * The public debug, info, warning and error methods take a LogTag, optionally with a class, and
 * build a tag string. They hand that string to private level methods that check the flag. Tags
 * carry a fixed prefix and, when a class is given, end with its simple name.
 */
package com.valrario.tipsterpro.common.util;

import android.util.Log;

/** Logging util class. */
public class ValraRioLog {

    /**
     * Volatile, so a change made by setIsDebugEnabled on one thread is seen by logging calls on
     * others. It is off by default, so nothing is logged until it is enabled.
     */
    private static volatile boolean sIsDebugEnabled = false;

    public enum LogTag {

        /**
         * Empty tag text; getTag(Class, LogTag) treats NONE as "use only the class name".
         */
        NONE(""),

        GENERAL("General"),
        DEEP_LINK("DeepLink"),
        LIVE_SCORES("LiveScoresDeepLink"),
        REQUEST("Request"),
        SIGN_IN("SignIn"),
        DATABASE("Database"),

        COGNITO("Cognito"),
        URBAN_AIRSHIP("UrbanAirship"),
        STANDARD_LOADER("StandardLoader"),

        TIME_ZONE("timezone"),
        SECURITY("IABUtil/Security"),
        PROFILE_PICTURE("profile.picture"),
        PROFILE_TIMESTAMP("profile.timestamp"),
        USER_PROVIDER("UserProvider"),
        KEY_HASH("KeyHash:"),
        CALENDAR_DATE("CalendarDate"),
        EXTENDABLE_LIST_VIEW("ExtendableListView"),
        PLACEHOLDER_LAYOUT("PlaceholderLayout"),
        FRAGMENT_SIZE("Fragment.size"),
        IAB_HELPER("IabHelper"),
        COGNITO_DATASET("cognito.dataset"),
        COGNITO_SYNC_CLIENT("Cognito.SyncClient"),
        COGNITO_MERGE("cognito.merge"),
        STAGGERED_GRID_VIEW("StaggeredGridView"),
        DEEP_LINK_HELPER("DeepLinkActivityHelper"),
        DISK_IMAGE_CACHE("DiskLruImageCache"),
        MATCH_HEADER_LOAD("MatchHeader.Load"),
        LOCATION("Location"),
        TABLE_TIME("Table.Time"),
        TEST_TIME("TEST.time"),
        ADS("Ads"),
        IMAGE_SIZE("ImageSize"),
        NEWS_TABLE_HELPER("NewsTableHelper"),
        ASSET_UTILS("AssetUtils"),
        GOOGLE("Google"),
        COMPAT("Compat"),
        SORT("sort"),
        LEGACY_PLACEHOLDER("LegacyPlaceholder"),
        FOLLOWING_DIALOG("following.dialog"),
        IMAGE_LINEUPS("image.lineups"),
        SELECT_PAGES("SelectPages"),
        PAGES("pages"),
        SYNC("sync"),
        DEBUG("debug"),
        DEBUG_ARM("devalpha"),
        DEBUG_YATI("devbeta"),
        DEBUG_YATI_CLEANUP("devbetaCleanup");

        private String mTag;

        LogTag(String tag) {
            mTag = tag;
        }

        /**
         * Prepends the fixed prefix to every tag, so NONE used without a class yields just the
         * prefix.
         */
        public String getTag() {
            return "Acme_" + mTag;
        }
    }

    private ValraRioLog() {
        throw new AssertionError("Create instance is not allowed for this class.");
    }

    public static void debug(LogTag tag, String message) {
        debug(tag.getTag(), message);
    }

    public static void debug(Class<?> cls, LogTag tag, String message) {
        debug(getTag(cls, tag), message);
    }

    /**
     * All four levels follow this pattern: the flag is checked at call time, and calls made while
     * it is off are dropped.
     */
    private static void debug(String tag, String message) {
        if (sIsDebugEnabled) {
            Log.d(tag, message);
        }
    }

    public static void error(LogTag tag, String message) {
        error(tag.getTag(), message);
    }

    public static void error(Class<?> cls, LogTag tag, String message) {
        error(getTag(cls, tag), message);
    }

    private static void error(String tag, String message) {
        if (sIsDebugEnabled) {
            Log.e(tag, message);
        }
    }

    /**
     * Example: SYNC with a class named Foo gives the prefix plus sync_Foo, and with null the
     * prefix plus sync. NONE with Foo gives Foo, and with null an empty string.
     */
    private static String getTag(Class<?> cls, LogTag tag) {
        if (tag == LogTag.NONE) {
            return (cls == null) ? "" : cls.getSimpleName();
        }

        return tag.getTag() + ((cls == null) ? "" : "_" + cls.getSimpleName());
    }

    public static void info(LogTag tag, String message) {
        info(tag.getTag(), message);
    }

    public static void info(Class<?> cls, LogTag tag, String message) {
        info(getTag(cls, tag), message);
    }

    private static void info(String tag, String message) {
        if (sIsDebugEnabled) {
            Log.i(tag, message);
        }
    }

    public static boolean isDebugEnabled() {
        return sIsDebugEnabled;
    }

    /**
     * Affects every level and tag at once.
     */
    public static void setIsDebugEnabled(boolean isEnabled) {
        sIsDebugEnabled = isEnabled;
    }

    public static void warning(LogTag tag, String message) {
        warning(tag.getTag(), message);
    }

    public static void warning(Class<?> cls, LogTag tag, String message) {
        warning(getTag(cls, tag), message);
    }

    private static void warning(String tag, String message) {
        if (sIsDebugEnabled) {
            Log.w(tag, message);
        }
    }

}
