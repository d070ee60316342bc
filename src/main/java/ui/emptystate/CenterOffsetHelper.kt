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


  fun applyCenterOffset(rl: CenteredRelativeLayout) {
    if (!rl.isAttachedToWindow) return
    if (rl.visibility != View.VISIBLE) return
    val child = rl.child

    val offset = when (rl.inCenter) {
      CenterMode.PARENT, CenterMode.CENTER -> {
        val parentHeight = rl.height
        (parentHeight - child.height) / 2f
      }

      CenterMode.SCREEN -> {
        screenCenterOffset(rl, child)
      }

      CenterMode.VISIBLE_CACHED -> {
        if (cachedOffset == null) {
          cachedOffset = visibleCenterOffset(rl, child)
        }
        cachedOffset!!
      }

      CenterMode.VISIBLE -> {
        visibleCenterOffset(rl, child)
      }

      else -> 0f // TOP, START, END: the child stays at the top
    }

    child.translationY = offset
  }

  private fun screenCenterOffset(rl: CenteredRelativeLayout, child: View): Float {
    rl.getLocationOnScreen(location)

    return (DisplayUtils.getScreenHeight(context) - child.height) / 2f - location[1]
  }

  fun visibleCenterOffset(rl: CenteredRelativeLayout, child: View): Float {
    rl.getGlobalVisibleRect(visibleRect)
    val visibleHeight = visibleRect.height()
    return if (visibleHeight > child.height) {
      (visibleHeight - child.height) / 2f
    } else 0f
  }
}
