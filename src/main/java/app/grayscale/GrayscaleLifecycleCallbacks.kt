package app.grayscale

import android.app.Activity
import android.app.Application
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.os.Bundle
import android.view.View

/**
 * A singleton that implements [Application.ActivityLifecycleCallbacks] to
 * apply a grayscale filter to every Activity when it is created, and that
 * can also apply or reset the filter on a given view.
 */
object GrayscaleLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    /**
     * Registers this callback with the given [Application].
     */
    fun register(app: Application) {
        app.registerActivityLifecycleCallbacks(this)
    }

    /**
     * Applies a grayscale filter to the given [View] (e.g., an Activity's decorView).
     */
    fun applyGrayscale(view: View?) {
        if (view == null) return

        // Create a ColorMatrix with zero saturation (i.e., grayscale)
        val colorMatrix = ColorMatrix().apply {
            setSaturation(0f)
        }

        // Build a ColorMatrixColorFilter that applies that matrix
        val filter = ColorMatrixColorFilter(colorMatrix)

        // A Paint object to hold the color filter
        val paint = Paint().apply {
            colorFilter = filter
        }

        // The layer's paint carries the filter
        view.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
    }

    /**
     * Resets the [View] to its original color by setting a no-op ColorMatrix.
     */
    fun resetGrayscale(view: View?) {
        if (view == null) return

        val colorMatrix = ColorMatrix() // identity matrix => no change
        val filter = ColorMatrixColorFilter(colorMatrix)
        val paint = Paint().apply {
            colorFilter = filter
        }

        view.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
    }

    // -------------------------------------------------------------------------
    // ActivityLifecycleCallbacks overrides
    // -------------------------------------------------------------------------

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Apply grayscale to every Activity's root view on creation
        applyGrayscale(activity.window?.decorView)
    }

    override fun onActivityStarted(activity: Activity) { }
    override fun onActivityResumed(activity: Activity) { }
    override fun onActivityPaused(activity: Activity) { }
    override fun onActivityStopped(activity: Activity) { }
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) { }
    override fun onActivityDestroyed(activity: Activity) { }


}
