/*
 * Rebuilds a wall-clock time on a given date in a fixed-offset Joda zone, and renders a
 * millisecond offset as a sign plus a four-digit hhmm string. adjustDateTime sets the default-zone
 * time of day of timeMillis on srcDate in srcDate's own zone. It then re-expresses that instant in
 * a fixed zone whose offset is the source zone's offset at timeMillis minus offset hours.
 */
package com.valrario.tipsterpro.common.util;

import android.support.annotation.VisibleForTesting;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class TimeZoneUtils {

	private TimeZoneUtils() {
		throw new AssertionError("This class is non-instantiable");
	}

	@VisibleForTesting
	static DateTime adjustDateTime(long timeMillis, DateTime srcDate, int offset) {
		final int offsetInMillis = (int) (srcDate.getZone().getOffset(timeMillis)
				- TimeUnit.HOURS.toMillis(offset));

		final DateTimeZone timeZone = DateTimeZone.forOffsetMillis(offsetInMillis);
		final int millisOfDay = (new DateTime(timeMillis)).getMillisOfDay();
		return srcDate.withMillisOfDay(millisOfDay).withZone(timeZone);
	}

	public static DateTime getAdjustedDateTime(long timeMillis, long sourceDate, int offset) {
		return adjustDateTime(timeMillis, new DateTime(sourceDate), offset);
	}

	public static String getTimeZone() {
		return getTimeZone(0);
	}

	/**
	 * Example: 19,800,000 ms is 330 minutes, giving 5 hours with 30 minutes left, so "+0530". Zero
	 * gives "+0000", and -3,600,000 gives "-0100".
	 */
	public static String getTimeZone(long offset) {
		final boolean positive = offset >= 0;
		offset = Math.abs(offset);

		final long minutes = TimeUnit.MILLISECONDS.toMinutes(offset);
		final int hours = (int) TimeUnit.MINUTES.toHours(minutes);
		final int minutesLeft = (int) minutes % 60;

		final String sign = positive ? "+" : "-";
		return sign + String.format(Locale.US, "%02d%02d", hours, minutesLeft);
	}
}
