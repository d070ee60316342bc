/*
 * Year-first, 24-hour text down to the minute, produced by DateTimeUtils.formatDate.
 */
package note

import app.time.DateTimeUtils
import java.util.Date

/** Formats a plan's date for its row. */
class HealthFormatter {
    fun format(date: Date): String = DateTimeUtils.formatDate(date, "yyyy-MM-dd HH:mm")
}
