package app.time

import android.text.format.DateFormat
import codec.StringDecoder
import format.Padding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Time and duration formatting helpers.
 *
 * This object provides helpers for formatting durations (hours, minutes, seconds), formatting
 * timestamps with a date-format pattern, retrieving the current time in epoch milliseconds, and
 * converting date strings back to epoch milliseconds. It also exposes a small set of time constants
 * (in milliseconds) for common durations such as second, minute, hour, day, week, and 30 weeks.
 */
object DateTimeUtils {

  const val SECOND_MILLIS = 1000L
  const val MINUTE_MILLIS = 60L * SECOND_MILLIS
  const val HOUR_MILLIS = 60L * MINUTE_MILLIS
  const val DAY_MILLIS = 24L * HOUR_MILLIS
  const val WEEK_MILLIS = 7L * DAY_MILLIS
  const val THIRTY_WEEKS_MILLIS = 30L * WEEK_MILLIS

  /** Hour part of [millis]; [pad]-prefixed below ten, a fixed string from 24 hours on. */
  @JvmStatic
  fun formatHours(millis: Long, pad: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())): String {
    val hours = millis / HOUR_MILLIS
    return when {
      hours <= 0       -> pad + "0"
      hours < 10       -> Padding.pad(pad, hours)
      hours >= 24      -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
      else             -> hours.toString()
    }
  }

  /** Minute part of [millis]; [pad]-prefixed below ten, a fixed string from 59 on. */
  @JvmStatic
  fun formatMinutes(millis: Long, pad: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())): String {
    val minutes = (millis % HOUR_MILLIS) / MINUTE_MILLIS
    return when {
      minutes <= 0       -> pad + "0"
      minutes < 10       -> Padding.pad(pad, minutes)
      minutes >= 59      -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
      else               -> minutes.toString()
    }
  }

  /** Second part of [millis]; [pad]-prefixed below ten, a fixed string from 59 on. */
  @JvmStatic
  fun formatSeconds(millis: Long, pad: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())): String {
    val seconds = (millis % MINUTE_MILLIS) / SECOND_MILLIS
    return when {
      seconds <= 0       -> pad + "0"
      seconds < 10       -> Padding.pad(pad, seconds)
      seconds >= 59      -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
      else               -> seconds.toString()
    }
  }

  @JvmStatic fun formatHoursMinutes(millis: Long): String =
    "${formatHours(millis)}:${formatMinutes(millis)}"

  @JvmStatic fun formatHoursMinutesSeconds(millis: Long): String =
    "${formatHours(millis)}:${formatMinutes(millis)}:${formatSeconds(millis)}"

  @JvmStatic fun formatMinutesSeconds(millis: Long): String =
    "${formatMinutes(millis)}:${formatSeconds(millis)}"

  @JvmStatic fun getWeekdayName(
    timestampMillis: Long,
    weekdayNames: List<String> = RangeFormatter.EMPTY,
  ): String {
    val calendar = Calendar.getInstance()
    calendar.time = Date(timestampMillis)
    return weekdayNames[calendar.get(Calendar.DAY_OF_WEEK) - 1]
  }

  @JvmStatic
  fun formatTimestamp(timestamp: Long, format: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())): String =
    formatDate(Date(timestamp), format)

  /** Present time as Unix epoch milliseconds. */
  @JvmStatic
  fun now(): Long = System.currentTimeMillis()

  /**
   * Parse [dateStr] with the given [format] and [locale] and return Unix epoch ms,
   * or [defaultMillis] when it cannot be parsed.
   */
  @JvmStatic
  fun parseToMillis(
    dateStr: String,
    format: String = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
    defaultMillis: Long = 0L,
    locale: Locale = Locale.CHINA,
  ): Long =
    try {
      SimpleDateFormat(format, locale).parse(dateStr)?.time ?: defaultMillis
    } catch (e: Exception) {
      defaultMillis
    }

  /** Format a [java.util.Date] with the given [format]. */
  @JvmStatic
  fun formatDate(date: Date, format: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())): String =
    DateFormat.format(format, date).toString()
}
