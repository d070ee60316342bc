package overview

/** The overview card of the AI home: today's income, total income and the hourly rate of the running robots. */
data class RobotOverviewItem(val leftValue: Int, val rightValue: Int, val rate: Int)
