/*
 * Puts the given view above the activity's current content by moving that content into a new
 * vertical LinearLayout, whose first child is the view with topMargin applied.
 */
package app.overlay

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

class LinearWrapInjector : ViewAction {
    override fun show(activity: Activity, view: View?, topMargin: Int) {
        if (view == null) return
        val contentParent = activity.findViewById<ViewGroup>(android.R.id.content)!!
        // Only this first child is carried over; any other children of the content parent are
        // removed and not re-added.
        val originalRoot = contentParent.getChildAt(0)
        // Detach the current content so it can be re-parented below the injected view
        contentParent.removeAllViews()
        val linear = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
        }
        linear.addView(view, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            this.topMargin = topMargin
        })
        // Added second, so it sits below the injected view.
        linear.addView(originalRoot)
        contentParent.addView(linear)
    }
}
