package ui.emptystate

/**
 * Where a [CenteredRelativeLayout] puts its child: the builders' places (TOP, START, END, CENTER) and
 * CenterOffsetHelper's centering modes (PARENT, SCREEN, VISIBLE, VISIBLE_CACHED), one enum as the callers name it.
 */
enum class CenterMode { TOP, START, END, CENTER, PARENT, SCREEN, VISIBLE, VISIBLE_CACHED }
