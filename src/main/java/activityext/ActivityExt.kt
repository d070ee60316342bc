/*
 * Although the bar comes from a lambda, it is built at once and handed to the ViewAction with this
 * activity and margin.
 */
package activityext

import android.app.Activity
import android.view.View
import app.overlay.ViewAction

/** Builds a bar with [view] and puts it into this activity's content through [action], [topMargin] below the top. */
fun Activity.applyActionLazy(action: ViewAction, topMargin: Int, view: () -> View) {
    action.show(this, view(), topMargin)
}
