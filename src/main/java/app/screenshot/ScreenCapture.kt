/*
 * Renders drawables and views into new ARGB_8888 bitmaps by drawing them onto a Canvas backed by
 * the bitmap. The view methods catch any failure, print it and return null, while the drawable
 * method lets errors reach the caller.
 */
package app.screenshot

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ScrollView

object ScreenCapture {
    fun drawableToBitmap(drawable: Drawable): Bitmap {
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // Bounds are set first so the drawable fills the whole bitmap instead of whatever bounds
        // it had before.
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        drawable.draw(canvas)
        return bitmap
    }

    fun captureView(view: View): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            // A view with zero width or height makes createBitmap throw, so null is returned.
            bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
        return bitmap
    }

    fun captureScrollView(view: ScrollView): Bitmap? {
        val childCount = view.childCount
        // Summing child heights lets the bitmap hold scrolled-off content, e.g. children of 800
        // and 1200 give 2000.
        var totalHeight = 0
        for (i in 0 until childCount) {
            totalHeight += view.getChildAt(i).height
        }
        var bitmap: Bitmap? = null
        try {
            bitmap = Bitmap.createBitmap(view.width, totalHeight, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
        return bitmap
    }
}
