/*
 * Checks DateTimeUtils under the en-US locale that the Config qualifier pins. It covers
 * start-of-day rounding in the default time zone, ISO 8601 date parsing in UTC with null for text
 * that does not parse, and the strings made by the date, time and date-time format factories. The
 * expected English texts hold only for that locale.
 */
package com.valrario.android.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rUS")
public class DateTimeUtilsTest {
    private final Context mContext = RuntimeEnvironment.getApplication();

    @Test
    public void startOfDayIsLocalMidnight() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(2018, Calendar.MARCH, 4, 17, 45, 12);
        // Both sides use the default zone, so the test holds in any zone: a time of 17:45:12 maps
        // to 00:00:00.000 of the same day.
        long start = DateTimeUtils.toTimeAtStartOfDay(calendar.getTimeInMillis());

        calendar.set(2018, Calendar.MARCH, 4, 0, 0, 0);
        // Calendar.set with fields keeps the milliseconds from getInstance, so they are zeroed
        // here to get an exact midnight.
        calendar.set(Calendar.MILLISECOND, 0);
        assertEquals(calendar.getTimeInMillis(), start);
    }

    @Test
    public void iso8601DatesParseInUtcAndBadTextGivesNull() {
        DateFormat format = DateTimeUtils.getISO8601DateFormat();
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // clear() zeroes every field, including milliseconds, so the expected Date is midnight UTC
        // of that day.
        utc.clear();
        utc.set(2018, Calendar.AUGUST, 1);

        assertEquals(utc.getTime(), DateTimeUtils.convertStringToDate("2018-08-01", format));
        // Text in another layout, and null, both come back as null rather than throwing.
        assertNull(DateTimeUtils.convertStringToDate("01/08/2018", format));
        assertNull(DateTimeUtils.convertStringToDate(null, format));
    }

    @Test
    public void dateFormatsFollowStyleYearAndSeparators() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(2018, Calendar.AUGUST, 1, 14, 5);
        long time = calendar.getTimeInMillis();
        // The time part of the expected strings comes from the app's own time format, so they do
        // not depend on how it renders the hour.
        DateFormat timeFormat = DateTimeUtils.getTimeFormat(mContext);

        // The boolean chooses whether the year is shown: LONG with true gives month, day and year,
        // while FULL with false gives weekday, month and day.
        assertEquals("August 1, 2018", DateTimeUtils.convertTimestampToString(time, DateTimeUtils.getDateFormat(mContext, DateFormat.LONG, true)));
        assertEquals("Wednesday, August 1", DateTimeUtils.getDateFormat(mContext, DateFormat.FULL, false).format(time));
        // The first separator follows the abbreviated weekday and the second comes before the
        // time.
        assertEquals("Wed — August 1, " + timeFormat.format(time),
                DateTimeUtils.getDateTimeFormatWithDay(mContext, DateFormat.LONG, false, " — ", ", ").format(time));
        assertEquals("Aug 1, 2018 " + timeFormat.format(time), DateTimeUtils.getDateTimeFormat(mContext).format(time));
    }
}
