package com.valrario.android.common.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.valrario.android.common.helper.DateTimeHelper;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtils {

    private DateTimeUtils() {
        throw new AssertionError("Instantiate of this class is not allow.");
    }

    /**
     * Returns null when the text is null or does not parse.
     */
    @Nullable
    public static Date convertStringToDate(@Nullable String date, @NonNull DateFormat dateFormat) {
        if (date == null) {
            return null;
        }
        try {
            return dateFormat.parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    @NonNull
    public static String convertTimestampToString(long timestamp, @NonNull DateFormat dateFormat) {
        return dateFormat.format(new Date(timestamp));
    }

    @NonNull
    public static DateFormat getCustomFormat(@NonNull String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }

    /**
     * The locale's date pattern of the given java.text.DateFormat style (FULL 0 to SHORT 3).
     * Without the year, the year field and the separators around it are removed, e.g.
     * "EEEE, MMMM d, y" becomes "EEEE, MMMM d".
     */
    @NonNull
    private static String getDatePattern(@NonNull Context context, int style, boolean showYear) {
        String pattern = ((SimpleDateFormat) DateFormat.getDateInstance(style, getLocale(context))).toPattern();
        return showYear ? pattern : pattern.replaceAll("[^\\p{Alpha}']*y+[^\\p{Alpha}']*", " ").trim();
    }

    @NonNull
    public static DateFormat getDateFormat(@NonNull Context context, int style, boolean showYear) {
        return new SimpleDateFormat(getDatePattern(context, style, showYear), getLocale(context));
    }

    /**
     * Medium date followed by the time of day in the user's 12/24-hour setting.
     */
    @NonNull
    public static DateFormat getDateTimeFormat(@NonNull Context context) {
        return new SimpleDateFormat(getDatePattern(context, DateFormat.MEDIUM, true) + " " + getTimePattern(context),
                getLocale(context));
    }

    /**
     * Short weekday, day separator, date of the given style, time separator, time of day; e.g.
     * "Tue — Apr 3, 10:30".
     */
    @NonNull
    public static DateFormat getDateTimeFormatWithDay(@NonNull Context context, int style, boolean showYear,
                                                      @NonNull String daySeparator, @NonNull String timeSeparator) {
        return new SimpleDateFormat("EEE'" + daySeparator + "'" + getDatePattern(context, style, showYear)
                + "'" + timeSeparator + "'" + getTimePattern(context), getLocale(context));
    }

    @NonNull
    public static DateFormat getISO8601DateFormat() {
        return DateTimeHelper.INSTANCE.getISO8601DateFormat();
    }

    @NonNull
    private static Locale getLocale(@NonNull Context context) {
        return context.getResources().getConfiguration().locale;
    }

    @NonNull
    public static DateFormat getTimeFormat(@NonNull Context context) {
        return android.text.format.DateFormat.getTimeFormat(context);
    }

    @NonNull
    private static String getTimePattern(@NonNull Context context) {
        return ((SimpleDateFormat) getTimeFormat(context)).toPattern();
    }

    /**
     * Local midnight of the day the timestamp falls on.
     */
    public static long toTimeAtStartOfDay(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
