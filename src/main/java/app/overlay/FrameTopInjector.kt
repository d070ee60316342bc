/*
 * Attaches the given view as a full-width, top-gravity overlay inside the activity's content
 * FrameLayout, offset by topMargin; a null view or a non-FrameLayout root leaves the screen
 * unchanged.
 */
package app.overlay

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

class FrameTopInjector : ViewAction {
    override fun show(activity: Activity, view: View?, topMargin: Int) {
        if (view == null) return
        val root = activity.findViewById<ViewGroup>(android.R.id.content)
        // The view overlaps the existing content instead of pushing it down.
        if (root is FrameLayout) {
            val lp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP)
            lp.topMargin = topMargin
            root.addView(view, lp)
        }
    }
}
