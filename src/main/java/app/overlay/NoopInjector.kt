/*
 * ViewAction whose show ignores its arguments and changes nothing.
 */
package app.overlay

import android.app.Activity
import android.view.View

class NoopInjector : ViewAction {
    override fun show(activity: Activity, view: View?, topMargin: Int) { }
}
