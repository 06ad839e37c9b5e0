/*
 * Holds app-wide constants: broadcast-style action strings, analytics settings, database names and
 * flags that depend on the build flavor. The static initializer sets BUILD_FLAVOR, IS_PRODUCTION,
 * IS_STRICT_MODE_ENABLED, IS_GA_DRY_RUN and AWS_REGION once, when the class is first loaded. Only
 * IS_GA_DRY_RUN among them is final. The others are public static fields that any code can
 * reassign after loading.
 */
package com.valrario.tipsterpro.common;

import com.amazonaws.regions.Regions;

/**
 * Contains application-wide constants.
 */
public class Const {
    // The build flavor.
    public static BuildFlavor BUILD_FLAVOR;

    // The application name for Google Analytics.
    public static final String GA_APP_NAME = "Match App - Tipster";

    public static final int NONE = 0;

    /**
     * Each ACTION_ value is the package name followed by the constant's own name, which keeps all
     * the values distinct from one another.
     */
    public static final String ACTION_ADDRESS_CHANGED = "com.valrario.tipsterpro.ACTION_ADDRESS_CHANGED";

    public static final String ACTION_SUGGESTED_TEAM_UPDATED = "com.valrario.tipsterpro.ACTION_SUGGESTED_TEAM_UPDATED";

    public static final String ACTION_SUGGESTED_COMPETITION_UPDATED = "com.valrario.tipsterpro.ACTION_SUGGESTED_COMPETITION_UPDATED";

    public static final String ACTION_FOLLOWING_SHORTCUT_CHANGED = "com.valrario.tipsterpro.ACTION_FOLLOWING_SHORTCUT_CHANGED";

    public static final String ACTION_FOLLOWING_CHANGED = "com.valrario.tipsterpro.ACTION_FOLLOWING_CHANGED";

    public static final String ACTION_TIMEZONE_CHANGED = "com.valrario.tipsterpro.ACTION_TIMEZONE_CHANGED";

    public static final String ACTION_AD_SUBSCRIPTION_CHANGED = "com.valrario.tipsterpro.ACTION_AD_SUBSCRIPTION_CHANGED";

    public static final String ACTION_SIGN_IN_STATE_CHANGE = "com.valrario.tipsterpro.ACTION_SIGN_IN_STATE_CHANGE";

    public static final String ACTION_USER_SIGN_IN_STATE_CHANGED = "com.valrario.tipsterpro.ACTION_USER_SIGN_IN_STATE_CHANGED";

    public static final String ACTION_CURRENT_COMPETITION_CHANGED = "com.valrario.tipsterpro.ACTION_CURRENT_COMPETITION_CHANGED";

    public static final String ACTION_CURRENT_TEAM_CHANGED = "com.valrario.tipsterpro.ACTION_CURRENT_TEAM_CHANGED";

    public static final String ACTION_PERMISSION_UPDATED = "com.valrario.tipsterpro.ACTION_PERMISSION_UPDATED";

    public static final String ACTION_NEWS_FILTER_ADD = "com.valrario.tipsterpro.ACTION_NEWS_FILTER_ADD";

    public static final String ACTION_NEWS_FILTER_UPDATED = "com.valrario.tipsterpro.ACTION_NEWS_FILTER_UPDATED";

    public static final String SUPPORT_EMAIL_ADDRESS = "support@app.example";

    /**
     * Declared final without a value; Java requires the static block below to assign it exactly
     * once.
     */
    public static final boolean IS_GA_DRY_RUN;

    public static final double GA_SAMPLE_RATE = 100d;

    /**
     * Set in the same branch as BUILD_FLAVOR, so after loading it is true only for PRODUCTION.
     */
    public static boolean IS_PRODUCTION;

    /**
     * Derived from BUILD_FLAVOR in the static block: true only for DEVELOPMENT.
     */
    public static boolean IS_STRICT_MODE_ENABLED;

    public static Regions AWS_REGION;

    static {
        // The flavor is fixed to "prod" here, so the second branch runs: BUILD_FLAVOR becomes
        // PRODUCTION, IS_PRODUCTION becomes true, and strict mode below becomes false.
        String flavor = "prod";
        if (flavor.equals("dev")) {
            BUILD_FLAVOR = BuildFlavor.DEVELOPMENT;
            IS_PRODUCTION = false;
        } else if (flavor.equals("prod")) {
            BUILD_FLAVOR = BuildFlavor.PRODUCTION;
            IS_PRODUCTION = true;
        } else {
            // Thrown during static initialization, this surfaces as an ExceptionInInitializerError
            // the first time Const is used.
            throw new IllegalStateException("Invalid build variant.");
        }

        // Must come after the flavor branch, because it reads the BUILD_FLAVOR set there.
        if (BUILD_FLAVOR == BuildFlavor.DEVELOPMENT) {
            IS_STRICT_MODE_ENABLED = true;
        } else {
            IS_STRICT_MODE_ENABLED = false;
        }

        IS_GA_DRY_RUN = false;

        // The region is the same for every flavor.
        AWS_REGION = Regions.EU_WEST_1;
    }

    // The database name.
    public static final String DATABASE_NAME = "database";
    /**
     * A second database name alongside DATABASE_NAME; the two strings differ.
     */
    public static final String ROOM_DATABASE_NAME = "ProTipsterDatabase.db";
}
