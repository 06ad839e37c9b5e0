/*
 * Singleton holding one lazily created yyyy-MM-dd formatter with Locale.US. Each call retunes that
 * shared formatter to the requested time zone and returns it. A later call with a different zone
 * therefore changes the zone seen by holders of earlier results.
 */
package com.valrario.android.common.helper;

import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public enum DateTimeHelper {
    INSTANCE;

    public static final long MINUTE_MILLISECS = DateUtils.MINUTE_IN_MILLIS;
    public static final long HOUR_MILLISECS = DateUtils.HOUR_IN_MILLIS;
    public static final long DAY_MILLISECS = DateUtils.DAY_IN_MILLIS;
    public static final String DATE_FORMAT_ISO_8601 = "yyyy-MM-dd";

    private SimpleDateFormat mIso8601DateFormat;
    private TimeZone mCachedTimeZone;

    public SimpleDateFormat getISO8601DateFormat() {
        // Uses UTC when no zone is given.
        return getISO8601DateFormat(TimeZone.getTimeZone("UTC"));
    }

    public SimpleDateFormat getISO8601DateFormat(TimeZone timeZone) {
        if (mIso8601DateFormat == null) {
            mIso8601DateFormat = new SimpleDateFormat(DATE_FORMAT_ISO_8601, Locale.US);
        }
        // Calls setTimeZone only when the zone differs by equals from the last one applied.
        if (mCachedTimeZone == null || !mCachedTimeZone.equals(timeZone)) {
            mIso8601DateFormat.setTimeZone(timeZone);
            mCachedTimeZone = timeZone;
        }
        return mIso8601DateFormat;
    }

}
