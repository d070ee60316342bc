/*
 * Plain data rows that the robot, share, income and withdrawal lists render. Apart from
 * nextAnimTime and the share card's star fields, every value is fixed at construction.
 */
package model

/**
 * The rows of the AI robot screens, as the server stand-in answers them (one class each; the screens import
 * some of them under other packages: item.*, income.*, record.*, robot.*).
 */

/** A robot's card on the home list: a running robot earns [income] points each settlement until its daily limit. */
data class RobotItem(
    val id: Int,
    val title: String,
    val desc: String,
    val isRunning: Boolean,
    val income: Int,
    val typeName: String,
    val elapsedTime: Long,
) {
    /**
     * Declared in the class body, so equals, hashCode and copy ignore it. Two robots with the same
     * constructor values compare equal whatever their animation times, and a copy starts again at
     * 0.
     */
    var nextAnimTime: Long = 0
}

/** The "add robot" card. */
class AddRobotItem

/** A user's share (testimonial) card; [leftImage]/[rightImage] are drawables. */
data class RobotShareItem(
    val showGroupTitle: Boolean,
    val sum: Int,
    val showFooter: Boolean,
    val avatarUrl: String?,
    val userName: String,
    val robotCount: Int,
    val date: Long,
    val message: String,
    val leftImage: Int,
    val rightImage: Int,
    val prefixText: String,
    val suffixText: String,
    val unit: String,
    var starred: Boolean = false,
    var starCount: Int = 0,
)

/** One income record of a robot. */
data class RobotIncomeItem(val time: Long, val type: Int, val name: String, val points: Int)

/** One robot's earnings while the app was closed. */
data class RobotSleepIncomeItem(val name: String, val points: Int) {
    /**
     * Joins the name and the points with a plus sign: name "A" with 30 points gives "A +30".
     */
    fun label() = "$name +$points"
}

/** One withdrawal on the record page: [status] 0-5, [mode] picks speed-up (0) or complaint (1, 3). */
data class WithdrawRecord(
    val id: Int,
    val date: Long,
    val kind: Int,
    val name: String,
    val amount: Int,
    val countdown: String,
    val status: Int,
    val mode: Int,
)
