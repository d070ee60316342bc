/*
 * Holds the sleep-income dialog's data type and a process-wide limited flag, and maps a robot
 * level to one of three tier labels.
 */
package sleep

import model.RobotSleepIncomeItem

/** The robots' income while the app was closed, as the sleep-income dialog shows it. */
object SleepIncomeManager {
    /** [level]: the robots that worked; [sleepTime]: how long the app was closed (ms); [limited]: longer than is paid. */
    data class Detail(val level: Int, val sleepTime: Long, val records: List<RobotSleepIncomeItem>, val limited: Boolean) {
        /**
         * The sum is recomputed on every read, so it always follows the records; an empty list
         * gives 0.
         */
        val amount: Int get() = records.sumOf { it.points }

        companion object {
            fun empty() = Detail(0, 0L, emptyList(), false)
        }
    }

    var limited = false

    /**
     * Thresholds are checked from the highest down: 10 or more gives the first label, 3 to 9 the
     * second, and anything lower, negatives included, the third.
     */
    fun getLevelText(level: Int) = when {
        level >= 10 -> "高级"
        level >= 3 -> "中级"
        else -> "初级"
    }

    fun isLimited() = limited
}
