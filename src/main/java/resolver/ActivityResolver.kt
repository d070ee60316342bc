/*
 * Returns the status bar's height for an activity, read through DisplayUtils, as the top offset
 * for that screen's bar.
 */
package resolver

import android.app.Activity
import app.text.DisplayUtils

/** Where a screen's bar starts: below the status bar, which the base activity makes transparent. */
object ActivityResolver {
    fun resolveFor(activity: Activity): Int = DisplayUtils.getStatusBarHeight(activity)
}
