/*
 * Turns epoch-millisecond timestamps and durations into localized display strings: countdowns,
 * relative "ago" labels, today/yesterday/tomorrow headers and weekday-prefixed dates. Most methods
 * measure the gap with Joda-Time period helpers, pick the largest unit with a non-zero count, then
 * fetch a plural or plain string resource. The weekday-prefixed patterns are built from the
 * device's medium date and time formats and formatted in the app locale. Both last-update methods
 * pass their label through a private overload that wraps it in a containing string resource.
 */
package com.valrario.tipsterpro.common.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;

import com.valrario.android.common.utils.DateTimeUtils;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.setting.SettingsUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Hours;
import org.joda.time.Minutes;
import org.joda.time.Months;
import org.joda.time.Seconds;
import org.joda.time.Years;

public class TimeFormatUtils {
	private static final long HOUR_MILLISEC = 1000 * 60 * 60;
	/**
	 * All three constants are computed in int arithmetic. The largest, 86,400,000, still fits an
	 * int before it widens to long.
	 */
	private static final long DAY_MILLISEC = 1000 * 60 * 60 * 24;

	private static final long MINUTE_MILLISEC = 1000 * 60;
	/**
	 * Placed between the weekday and the date in the patterns built by getDateFormatWithDay,
	 * getDateTimeFormatWithDay and getLiveScoresSmallDate, and passed to DateTimeUtils for news
	 * dates.
	 */
	public static final String DASH_SEPARATOR = " — ";

	public static DateFormat getDateFormat(@NonNull final Context context) {
		return android.text.format.DateFormat
				.getMediumDateFormat(context);
	}

	/**
	 * Reads the pattern of the medium date format, puts the abbreviated weekday in front and
	 * builds a new formatter in the app locale. The cast assumes the platform returns a
	 * SimpleDateFormat. Example: a pattern "MMM d, y" becomes "EEE — MMM d, y".
	 */
	public static SimpleDateFormat getDateFormatWithDay(@NonNull final Context context) {
		final String dateFormat = ((SimpleDateFormat) android.text.format.DateFormat
				.getMediumDateFormat(context)).toPattern();
		return new SimpleDateFormat("EEE" + DASH_SEPARATOR + dateFormat,
				SettingsUtils.getAppLocale(context));
	}

	/**
	 * Same construction as getDateFormatWithDay, with the time-of-day pattern appended after two
	 * spaces. Both last-update methods use it when the gap is a year or more.
	 */
	public static SimpleDateFormat getDateTimeFormatWithDay(@NonNull final Context context) {
		final String timeFormat = ((SimpleDateFormat)
				android.text.format.DateFormat.getTimeFormat(context)).toPattern();
		final String dateFormat = ((SimpleDateFormat)
				android.text.format.DateFormat.getMediumDateFormat(context)).toPattern();
		return new SimpleDateFormat("EEE" + DASH_SEPARATOR + dateFormat + "  " + timeFormat,
				SettingsUtils.getAppLocale(context));
	}

	/**
	 * Shows truncated whole hours up to 47, and whole days through a plural resource from 48 hours
	 * on. Example: 50 hours in millis gives hours = 50, so days = 2 and the days_left plural for
	 * 2. Truncation means 59 minutes shows as 0 hours.
	 */
	public static String getExpireTimeDiffString(final @NonNull Context context, final long timeDiff) {
		final int hours = (int) (timeDiff / HOUR_MILLISEC);
		if (hours < 48) {
			return new StringBuilder().append(hours).append(" ").append(context.getString(R.string.hour_short)).toString();
		} else {
			final int days = (int) (timeDiff / DAY_MILLISEC);
			return context.getResources().getQuantityString(R.plurals.days_left, days, days);
		}
	}

	/**
	 * Formats a duration in seconds as mm:ss, or as hh:mm:ss once it reaches an hour. Example:
	 * 3725 gives hours 1, minutes (3725 % 3600) / 60 = 2 and seconds 5, so "01:02:05"; 125 gives
	 * "02:05". Zero or negative input leaves every part at zero and yields "00:00". The context is
	 * not read.
	 */
	@SuppressLint("DefaultLocale")
	public static String getHighlightDuration(final @NonNull Context context, int duration) {
		int hours = 0;
		int minutes = 0;
		int seconds = 0;

		if (duration >= 3600) {
			hours = Double.valueOf(Math.floor(duration / 3600)).intValue();
		}
		if (duration >= 60) {
			minutes = Double.valueOf(Math.floor((duration % 3600) / 60)).intValue();
		}
		if (duration > 0) {
			seconds = Double.valueOf(Math.floor((duration % 60))).intValue();
		}

		if (hours > 0) {
			return String.format("%02d:%02d:%02d", hours, minutes, seconds);
		} else {
			return String.format("%02d:%02d", minutes, seconds);
		}
	}

	/**
	 * Checks years, months, days, hours, minutes, then seconds between the given time and now, and
	 * returns at the first positive count. Only the year-or-more case shows an absolute date.
	 * Counts are whole units, so a time 40 days back gives months = 1 and the months_ago plural.
	 */
	public static String getLastUpdate(@NonNull final Context context, final long lastupdatedTime) {
		final Resources res = context.getResources();
		final DateTime from = new DateTime(lastupdatedTime);
		final DateTime to = DateTime.now();

		final int years = Years.yearsBetween(from, to).getYears();
		if (years > 0) {
			final String lastUpdatedString = getDateTimeFormatWithDay(context).format(lastupdatedTime);
			return getLastUpdate(context, lastUpdatedString);
		}

		final int months = Months.monthsBetween(from, to).getMonths();
		if (months > 0) {
			final String lastUpdatedString = res.getQuantityString(R.plurals.months_ago, months, months);
			return getLastUpdate(context, lastUpdatedString);
		}

		final int days = Days.daysBetween(from, to).getDays();
		if (days > 0) {
			final String lastUpdatedString = res.getQuantityString(R.plurals.days_ago, days, days);
			return getLastUpdate(context, lastUpdatedString);
		}

		final int hours = Hours.hoursBetween(from, to).getHours();
		if (hours > 0) {
			final String lastUpdatedString = res.getQuantityString(R.plurals.hours_ago, hours, hours);
			return getLastUpdate(context, lastUpdatedString);
		}

		final int minutes = Minutes.minutesBetween(from, to).getMinutes();
		if (minutes > 0) {
			final String lastUpdatedString = res.getQuantityString(R.plurals.minutes_ago, minutes, minutes);
			return getLastUpdate(context, lastUpdatedString);
		}

		final int seconds = Seconds.secondsBetween(from, to).getSeconds();
		// Five seconds or more show a count. Four or fewer, including a future time where every
		// count is zero or negative, show just_now.
		if (seconds > 4) {
			final String lastUpdatedString = res.getQuantityString(R.plurals.seconds_ago, seconds, seconds);
			return getLastUpdate(context, lastUpdatedString);
		} else {
			final String lastUpdatedString = res.getString(R.string.just_now);
			return getLastUpdate(context, lastUpdatedString);
		}
	}

	/**
	 * The relative label is the single format argument of replace_no_connection_last_update.
	 */
	private static String getLastUpdate(@NonNull Context context, @NonNull String lastUpdatedString) {
		return context.getString(R.string.replace_no_connection_last_update, lastUpdatedString);
	}

	/**
	 * Counts whole days from currentTime to matchTime, so the sign gives the direction: 0 gives
	 * today, -1 yesterday, +1 tomorrow, and two or more days either way gives the weekday-prefixed
	 * medium date. A match 30 hours ahead counts as 1 day and reads tomorrow.
	 */
	public static String getLiveScoresDate(@NonNull final Context context, final long currentTime, final long matchTime) {
		final DateTime startTime = new DateTime(currentTime);
		final DateTime endTime = new DateTime(matchTime);
		final int daysBetween = Days.daysBetween(startTime, endTime).getDays();

		if (Math.abs(daysBetween) > 1) {
			return getDateFormatWithDay(context).format(matchTime);
		} else if (daysBetween == 0) {
			return context.getString(R.string.today);
		} else if (daysBetween < 0) {
			return context.getString(R.string.yesterday);
		} else {
			return context.getString(R.string.tomorrow);
		}
	}

	/**
	 * Uses the same unit order and the same 4-second threshold as getLastUpdate. It computes every
	 * count before choosing and wraps the result in replace_last_updated instead.
	 */
	public static String getLiveScoresLastUpdate(@NonNull final Context context, final long lastupdatedTime) {
		String lastUpdatedString;

		final Resources res = context.getResources();
		final DateTime from = new DateTime(lastupdatedTime);
		DateTime to = DateTime.now();
		final int years = Years.yearsBetween(from, to).getYears();
		final int months = Months.monthsBetween(from, to).getMonths();
		final int days = Days.daysBetween(from, to).getDays();
		final int hours = Hours.hoursBetween(from, to).getHours();
		final int minutes = Minutes.minutesBetween(from, to).getMinutes();
		final int seconds = Seconds.secondsBetween(from, to).getSeconds();

		if (years > 0) {
			lastUpdatedString = getDateTimeFormatWithDay(context).format(lastupdatedTime);
		} else if (months > 0) {
			lastUpdatedString = res.getQuantityString(R.plurals.months_ago, months, months);
		} else if (days > 0) {
			lastUpdatedString = res.getQuantityString(R.plurals.days_ago, days, days);
		} else if (hours > 0) {
			lastUpdatedString = res.getQuantityString(R.plurals.hours_ago, hours, hours);
		} else if (minutes > 0) {
			lastUpdatedString = res.getQuantityString(R.plurals.minutes_ago, minutes, minutes);
		} else if (seconds <= 4) {
			lastUpdatedString = res.getString(R.string.just_now);
		} else {
			lastUpdatedString = res.getQuantityString(R.plurals.seconds_ago, seconds, seconds);
		}

		return getLiveScoresLastUpdate(context, lastUpdatedString);
	}

	private static String getLiveScoresLastUpdate(@NonNull Context context, @NonNull String lastUpdatedString) {
		return context.getString(R.string.replace_last_updated, lastUpdatedString);
	}

	/**
	 * Same day logic as getLiveScoresDate. Dates two or more days away use a fixed weekday, day
	 * and short-month pattern in the app locale instead of the medium date format.
	 */
	public static String getLiveScoresSmallDate(@NonNull final Context context, final long currentTime, final long matchTime) {
		final DateTime startTime = new DateTime(currentTime);
		final DateTime endTime = new DateTime(matchTime);
		final int daysBetween = Days.daysBetween(startTime, endTime).getDays();

		if (Math.abs(daysBetween) > 1) {
			final SimpleDateFormat df = new SimpleDateFormat("EEE " + DASH_SEPARATOR + " dd MMM",
					SettingsUtils.getAppLocale(context));
			return df.format(matchTime);
		} else if (daysBetween == 0) {
			return context.getString(R.string.today);
		} else if (daysBetween < 0) {
			return context.getString(R.string.yesterday);
		} else {
			return context.getString(R.string.tomorrow);
		}
	}

	public static String getLiveScoresTitle(@NonNull final Context context, final long currentTime, final long matchTime) {
		final DateTime startTime = new DateTime(currentTime);
		final DateTime endTime = new DateTime(matchTime);
		final int daysBetween = Days.daysBetween(startTime, endTime).getDays();

		// For dates two or more days away, lays out day and short month in the order of the user's
		// date settings and leaves out the year.
		if (Math.abs(daysBetween) > 1) {
			char[] order;
			try {
				order = android.text.format.DateFormat.getDateFormatOrder(context);
			} catch (IllegalArgumentException e) {
				order = new char[] { 'd', 'M', 'y' };
			}

			String format = "EEE —";
			// Only 'd' and 'M' add to the pattern; the year entry is skipped. Example: order {M,
			// d, y} gives "EEE — MMM dd".
			for (char c : order) {
				if (c == 'd') {
					format += " dd";
				} else if (c == 'M') {
					format += " MMM";
				}
			}
			final SimpleDateFormat df = new SimpleDateFormat(format, SettingsUtils.getAppLocale(context));
			return df.format(matchTime);
		} else if (daysBetween == 0) {
			return context.getString(R.string.today);
		} else if (daysBetween < 0) {
			return context.getString(R.string.yesterday);
		} else {
			return context.getString(R.string.tomorrow);
		}
	}

	/**
	 * Splits a millisecond gap into whole hours, then minutes, then seconds, each taken from the
	 * remainder. Example: 3,723,000 ms gives 1 hour, the remainder 123,000 gives 2 minutes, and
	 * the remainder 3,000 gives 3 seconds, so "01:02:03". A negative gap leaves hours and minutes
	 * at 0, and only the seconds field carries the sign.
	 */
	public static String getMatchCountdown(final @NonNull Context context, final long timeDiff) {
		int hours = 0;
		int minutes = 0;
		int seconds = 0;

		long time = timeDiff;
		if (time >= HOUR_MILLISEC) {
			hours = (int) (time / HOUR_MILLISEC);
			time = time - HOUR_MILLISEC*hours;
		}

		// Past 72 hours the result is a whole-day plural taken from the original timeDiff.
		// Example: 73 hours gives days = 3.
		if (hours > 72) {
			final int days = (int) (timeDiff / DAY_MILLISEC);
			return context.getResources().getQuantityString(R.plurals.days, days, days);
		} else {
			if (time >= MINUTE_MILLISEC) {
				minutes = (int) (time / MINUTE_MILLISEC);
				time = time - MINUTE_MILLISEC*minutes;
			}
			// For a non-negative gap, time is below one minute here, so casting to int before
			// dividing keeps its value.
			seconds = (int) time / 1000;

			return String.format(Locale.US,"%1$02d:%2$02d:%3$02d", hours, minutes, seconds);
		}
	}

	/**
	 * Uses three tiers by truncated unit: under 90 minutes shows minutes, under 72 hours shows
	 * hours, and longer gaps show a whole-day plural. Example: 100 minutes gives minutes = 100, so
	 * hours = 1 and "1 " followed by hour_short.
	 */
	public static String getMatchTimeDiffString(final Context context, final long timeDiff) {
		final int minutes = (int) (timeDiff / MINUTE_MILLISEC);
		if (minutes < 90) {
			return new StringBuilder().append(minutes).append(" ")
					.append(context.getString(R.string.minute_short)).toString();
		} else {
			final int hours = (int) (timeDiff / HOUR_MILLISEC);
			if (hours < 72) {
				return new StringBuilder().append(hours).append(" ")
						.append(context.getString(R.string.hour_short)).toString();
			} else {
				final int days = (int) (timeDiff / DAY_MILLISEC);
				return context.getResources().getQuantityString(R.plurals.days, days, days);
			}
		}
	}

	/**
	 * Compares the mute end with boundaries counted from the value
	 * DateTimeUtils.toTimeAtStartOfDay returns for now. Before the first boundary it shows only
	 * the time, before the second it shows tomorrow plus the time, within a week it shows the
	 * weekday and 24-hour time, and later it shows a full date and time.
	 */
	public static String getMuteUntil(@NonNull final Context context, final long mutedUntilTime) {
		final DateTime startTime = new DateTime(DateTimeUtils.toTimeAtStartOfDay(System.currentTimeMillis()));
		final DateTime tomorrow = startTime.plusDays(1);
		final DateTime dayAfterTomorrow = startTime.plusDays(2);
		final DateTime oneWeekLater = startTime.plusWeeks(1);

		if (mutedUntilTime < tomorrow.getMillis()) {
			return DateTimeUtils.getTimeFormat(context).format(mutedUntilTime);
		} else if (mutedUntilTime < dayAfterTomorrow.getMillis()) {
			return context.getString(R.string.tomorrow) + ", "
					+ DateTimeUtils.getTimeFormat(context).format(mutedUntilTime);
		} else if (mutedUntilTime < oneWeekLater.getMillis()) {
			return DateTimeUtils.getCustomFormat("EEE, HH:mm").format(mutedUntilTime);
		} else {
			return DateTimeUtils.getDateTimeFormat(context).format(mutedUntilTime);
		}
	}

	/**
	 * Up to 23 whole hours, shows minutes or hours ago, and just_now when the gap is under a
	 * minute. Past that, it counts days between the two times after each passes through
	 * toTimeAtStartOfDay. It adds the time of day for up to 3 days, and uses DateTimeUtils'
	 * weekday date-time format beyond that.
	 */
	public static String getNewsPublishedTime(@NonNull final Context context, final long publishedTime) {
		final DateTime startTime = new DateTime(publishedTime);
		final DateTime endTime = DateTime.now();

		final int hours = Hours.hoursBetween(startTime, endTime).getHours();
		if (hours <= 23) {
			if (hours == 0) {
				final int minutes = Minutes.minutesBetween(startTime, endTime).getMinutes();
				if (minutes == 0) {
					return context.getString(R.string.just_now);
				} else {
					return context.getResources().getQuantityString(R.plurals.minutes_ago, minutes, minutes);
				}
			} else {
				return context.getResources().getQuantityString(R.plurals.hours_ago, hours, hours);
			}
		} else {
			final DateTime startDay = new DateTime(DateTimeUtils.toTimeAtStartOfDay(startTime.getMillis()));
			final DateTime endDay = new DateTime(DateTimeUtils.toTimeAtStartOfDay(endTime.getMillis()));
			final int days = Days.daysBetween(startDay, endDay).getDays();
			if (days == 1) {
				return context.getString(R.string.yesterday) + ", "
						+ DateTimeUtils.getTimeFormat(context).format(new Date(publishedTime));
			} else if (days <= 3) {
				return context.getResources().getQuantityString(R.plurals.days_ago, days, days) + ", "
						+ DateTimeUtils.getTimeFormat(context).format(new Date(publishedTime));
			} else {
				return DateTimeUtils.getDateTimeFormatWithDay(context, 1, true, DASH_SEPARATOR, ", ").format(publishedTime);
			}
		}
	}

	/**
	 * Reuses getMatchCountdown, so the value inside replace_vote_open_in reads hh:mm:ss, or a day
	 * plural past 72 hours.
	 */
	public static String getPollVoteIn(@NonNull final Context context, final long timeDiff) {
		return context.getString(R.string.replace_vote_open_in, getMatchCountdown(context, timeDiff));
	}

	/**
	 * Same hour and minute tiers as getNewsPublishedTime. From 24 hours on it shows only the
	 * days_ago plural for up to 14 days and a plain date beyond that, with no time of day.
	 */
	public static String getTransfersPublishedTime(@NonNull final Context context, long publishedTime) {
		final DateTime startTime = new DateTime(publishedTime);
		final DateTime endTime = DateTime.now();

		final int hours = Hours.hoursBetween(startTime, endTime).getHours();
		if (hours <= 23) {
			if (hours == 0) {
				final int minutes = Minutes.minutesBetween(startTime, endTime).getMinutes();
				if (minutes == 0) {
					return context.getString(R.string.just_now);
				} else {
					return context.getResources().getQuantityString(R.plurals.minutes_ago, minutes, minutes);
				}
			} else {
				return context.getResources().getQuantityString(R.plurals.hours_ago, hours, hours);
			}
		} else {
			final DateTime startDay = new DateTime(DateTimeUtils.toTimeAtStartOfDay(startTime.getMillis()));
			final DateTime endDay = new DateTime(DateTimeUtils.toTimeAtStartOfDay(endTime.getMillis()));
			final int days = Days.daysBetween(startDay, endDay).getDays();
			if (days <= 14) {
				return context.getResources().getQuantityString(R.plurals.days_ago, days, days);
			} else {
				return DateTimeUtils.convertTimestampToString(publishedTime,
						DateTimeUtils.getDateFormat(context, 0, false));
			}
		}
	}
}
