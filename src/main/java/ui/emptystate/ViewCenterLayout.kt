package ui.emptystate

import android.content.Context
import android.view.View

/**
 * Wraps a view in a [CenteredRelativeLayout] using the given center mode.
 */

class ViewCenterLayout(view: View, context: Context, position: CenterMode = CenterMode.TOP) :
        CenteredRelativeLayout(view, context) {
    init {
        centerMode = position
    }
}
