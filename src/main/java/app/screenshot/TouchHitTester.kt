/*
 * Tests whether a touch point lies within a view's on-screen rectangle, edges included; a null
 * view gives false.
 */
package app.screenshot

import android.view.MotionEvent
import android.view.View

object TouchHitTester {
    fun isEventInView(view: View?, event: MotionEvent): Boolean {
        if (view == null) return false
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val x = location[0]
        val y = location[1]
        return (event.x >= x && event.x <= x + view.width
                && event.y >= y && event.y <= y + view.height)
    }
}
