package app.time

import codec.StringDecoder

/**
 * Date-range formatting helpers.
 *
 * Formats start/end timestamp pairs into range labels and holds the default list
 * used by [DateTimeUtils.getWeekdayName].
 */
object RangeFormatter {

  /**
   * Formats a start/end timestamp pair into a range string; a null timestamp counts as 0.
   */
  @JvmStatic
  fun formatRange(
    start: Long?,
    end: Long?,
    pattern: String = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
    separator: CharSequence = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
  ): String =
    DateTimeUtils.formatTimestamp(start ?: 0L, pattern) + separator +
      DateTimeUtils.formatTimestamp(end ?: 0L, pattern)

  @JvmStatic
  @JvmOverloads
  fun formatRangeDefault(start: Long?, end: Long?): String =
    formatRange(start, end)

  @JvmStatic
  @JvmOverloads
  fun formatRangeWithPattern(
    start: Long?,
    end: Long?,
    pattern: String,
  ): String = formatRange(start, end, pattern)

  val EMPTY = listOf<String>()
}
