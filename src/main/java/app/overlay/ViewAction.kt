/*
 * The view may be null, so show can be called with nothing to place. DEFAULT is one shared
 * FrameTopInjector used by every caller.
 */
package app.overlay

import android.app.Activity
import android.view.View

/** Puts a view (a toolbar, a banner) into an activity's content, [topMargin] below the top. */
interface ViewAction {
    fun show(activity: Activity, view: View?, topMargin: Int)

    companion object {
        /** Over the content, at the top. */
        @JvmField
        val DEFAULT: ViewAction = FrameTopInjector()
    }
}
