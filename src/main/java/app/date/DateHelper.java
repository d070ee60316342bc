/*
 * Stateless calendar checks on millisecond timestamps, reached through the INSTANCE singleton.
 * Each check reads fields from Calendar.getInstance(), so results follow the device's default time
 * zone. Every check that takes a nullable timestamp returns false for null. isWithinMonths
 * delegates to isWithinMonthRange with the current time as the second instant.
 */
package app.date;

import java.util.Calendar;
import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import codec.StringDecoder;

public final class DateHelper {

	@NotNull
	public static final DateHelper INSTANCE = new DateHelper();

	public final boolean isYesterday(@Nullable Long timestamp) {
		if (timestamp != null) {
			// Moving the timestamp forward by 86,400,000 ms (24 hours) turns the question into
			// whether that later instant falls on today's date.
			return isToday(Long.valueOf(timestamp.longValue() + 86400000L));
		}
		return false;
	}

	public final boolean isWithinMonths(@Nullable Long timestamp, int months) {
		if (timestamp != null) {
			long currentTime = System.currentTimeMillis();
			return isWithinMonthRange(timestamp.longValue(), currentTime, months);
		}
		return false;
	}

	public final boolean isSameYear(@Nullable Long timestamp) {
		if (timestamp != null) {
			Calendar calendarInstance = Calendar.getInstance();
			int currentYear = calendarInstance.get(Calendar.YEAR);
			calendarInstance.setTime(new Date(timestamp.longValue()));
			return currentYear == calendarInstance.get(Calendar.YEAR);
		}
		return false;
	}

	public final boolean isToday(@Nullable Long timestamp) {
		if (timestamp != null) {
			Calendar calInstance = Calendar.getInstance();
			int currentYear = calInstance.get(Calendar.YEAR);
			int currentMonth = calInstance.get(Calendar.MONTH);
			int currentDay = calInstance.get(Calendar.DAY_OF_MONTH);
			// The current date fields are captured before setTime reuses the same Calendar for the
			// target timestamp.
			calInstance.setTime(new Date(timestamp.longValue()));
			int yearDiff = currentYear - calInstance.get(Calendar.YEAR);
			int monthDiff = currentMonth - calInstance.get(Calendar.MONTH);
			int dayDiff = currentDay - calInstance.get(Calendar.DAY_OF_MONTH);
			return yearDiff == 0 && monthDiff == 0 && dayDiff == 0;
		}
		return false;
	}


	@NotNull
	public final String getWeekdayName() {
		String[] weekdays = {};
		Calendar calendarInstance = Calendar.getInstance();
		calendarInstance.setTime(new Date());
		int dayIndex = calendarInstance.get(Calendar.DAY_OF_WEEK) - 1;
		if (dayIndex < 0) {
			dayIndex = 0;
		}
		return weekdays[dayIndex];
	}

	/**
	 * Both instants become month indexes (year*12+month), so the day of the month is ignored. For
	 * example, January 2024 gives 24288 and March 2024 gives 24290; with months=3, 24291>24290 is
	 * true, but with months=2, 24290>24290 is false. If timestamp1 is the later instant, any
	 * positive months gives true.
	 */
	public final boolean isWithinMonthRange(long timestamp1, long timestamp2, int months) {
		// A zero or negative month span is rejected with IllegalArgumentException before any date
		// is read.
		if (months <= 0) {
			throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		Calendar calendar1 = Calendar.getInstance();
		calendar1.setTime(new Date(timestamp1));
		int totalMonths1 = (calendar1.get(Calendar.YEAR) * 12) + calendar1.get(Calendar.MONTH);
		calendar1.setTime(new Date(timestamp2));
		int totalMonths2 = (calendar1.get(Calendar.YEAR) * 12) + calendar1.get(Calendar.MONTH);
		System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + totalMonths1 + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalMonths2);
		return totalMonths1 + months > totalMonths2;
	}

	public final boolean isSameMonth(@Nullable Long timestamp) {
		if (timestamp != null) {
			Calendar calendarInstance = Calendar.getInstance();
			int currentYearMonth = (calendarInstance.get(Calendar.YEAR) * 12) + calendarInstance.get(Calendar.MONTH);
			calendarInstance.setTime(new Date(timestamp.longValue()));
			int targetYearMonth = (calendarInstance.get(Calendar.YEAR) * 12) + calendarInstance.get(Calendar.MONTH);
			int monthDiff = currentYearMonth - targetYearMonth;
			return monthDiff == 0;
		}
		return false;
	}
}
