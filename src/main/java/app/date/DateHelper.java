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
			timestamp.longValue();
			return isToday(Long.valueOf(timestamp.longValue() + 86400000L));
		}
		return false;
	}

	public final boolean isWithinMonths(@Nullable Long timestamp, int months) {
		if (timestamp != null) {
			timestamp.longValue();
			long currentTime = System.currentTimeMillis();
			return isWithinMonthRange(timestamp.longValue(), currentTime, months);
		}
		return false;
	}

	public final boolean isSameYear(@Nullable Long timestamp) {
		if (timestamp != null) {
			timestamp.longValue();
			Calendar calendarInstance = Calendar.getInstance();
			int currentYear = calendarInstance.get(1);
			calendarInstance.setTime(new Date(timestamp.longValue()));
			return currentYear == calendarInstance.get(1);
		}
		return false;
	}

	public final boolean isToday(@Nullable Long timestamp) {
		if (timestamp != null) {
			timestamp.longValue();
			Calendar calInstance = Calendar.getInstance();
			int currentYear = calInstance.get(1);
			int currentMonth = calInstance.get(2);
			int currentDay = calInstance.get(5);
			calInstance.setTime(new Date(timestamp.longValue()));
			int yearDiff = currentYear - calInstance.get(1);
			int monthDiff = currentMonth - calInstance.get(2);
			int dayDiff = currentDay - calInstance.get(5);
			return yearDiff == 0 && monthDiff == 0 && dayDiff == 0;
		}
		return false;
	}


	@NotNull
	public final String getWeekdayName() {
		String[] weekdays = {};
		Calendar calendarInstance = Calendar.getInstance();
		calendarInstance.setTime(new Date());
		int dayIndex = calendarInstance.get(7) - 1;
		if (dayIndex < 0) {
			dayIndex = 0;
		}
		return weekdays[dayIndex];
	}

	public final boolean isWithinMonthRange(long timestamp1, long timestamp2, int months) {
		if (months <= 0) {
			throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		Calendar calendar1 = Calendar.getInstance();
		calendar1.setTime(new Date(timestamp1));
		int totalMonths1 = (calendar1.get(1) * 12) + calendar1.get(2);
		calendar1.setTime(new Date(timestamp2));
		int totalMonths2 = (calendar1.get(1) * 12) + calendar1.get(2);
		System.out.println((Object) (StringDecoder.decode(new byte[]{}, new byte[]{}) + totalMonths1 + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalMonths2));
		return totalMonths1 + months > totalMonths2;
	}

	public final boolean isSameMonth(@Nullable Long timestamp) {
		if (timestamp != null) {
			timestamp.longValue();
			Calendar calendarInstance = Calendar.getInstance();
			int currentYearMonth = (calendarInstance.get(1) * 12) + calendarInstance.get(2);
			calendarInstance.setTime(new Date(timestamp.longValue()));
			int targetYearMonth = (calendarInstance.get(1) * 12) + calendarInstance.get(2);
			int monthDiff = currentYearMonth - targetYearMonth;
			return monthDiff == 0;
		}
		return false;
	}
}
