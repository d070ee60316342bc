/*
 * Computes a vertical translation that centers the child of a CenteredRelativeLayout. The layout's
 * center mode picks the reference: its own height, the screen height, or its globally visible
 * rect. Results for VISIBLE_CACHED are kept in cachedOffset.
 */
package ui.emptystate

import android.content.Context
import android.graphics.Rect
import android.view.View
import app.ui.DisplayUtils

class CenterOffsetHelper(val context: Context) {
  val visibleRect = Rect()
  val location = IntArray(2)

  var cachedOffset: Float? = null
  var dirty: Boolean = false


  fun applyCenterOffset(layout: CenteredRelativeLayout) {
    // Detached or non-visible layouts keep their current translation, since their measurements are
    // not usable.
    if (!layout.isAttachedToWindow) return
    if (layout.visibility != View.VISIBLE) return
    val child = layout.child

    val offset = when (layout.centerMode) {
      CenterMode.PARENT, CenterMode.CENTER -> {
        val parentHeight = layout.height
        (parentHeight - child.height) / 2f
      }

      CenterMode.SCREEN -> {
        screenCenterOffset(layout, child)
      }

      CenterMode.VISIBLE_CACHED -> {
        // Computed once and never cleared here, so later size changes do not move the child in
        // this mode.
        if (cachedOffset == null) {
          cachedOffset = visibleCenterOffset(layout, child)
        }
        cachedOffset!!
      }

      CenterMode.VISIBLE -> {
        visibleCenterOffset(layout, child)
      }

      else -> 0f // TOP, START, END: the child stays at the top
    }

    child.translationY = offset
  }

  private fun screenCenterOffset(layout: CenteredRelativeLayout, child: View): Float {
    layout.getLocationOnScreen(location)

    // Example: screen 2000, child 400, layout top at 300 gives (2000-400)/2-300 = 500.
    return (DisplayUtils.getScreenHeight(context) - child.height) / 2f - location[1]
  }

  fun visibleCenterOffset(layout: CenteredRelativeLayout, child: View): Float {
    layout.getGlobalVisibleRect(visibleRect)
    val visibleHeight = visibleRect.height()
    // Example: visible 1000, child 400 gives 300; a visible area no taller than the child gives 0,
    // keeping the child at the top.
    return if (visibleHeight > child.height) {
      (visibleHeight - child.height) / 2f
    } else 0f
  }
}
