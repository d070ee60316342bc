/*
 * Inflates a guide layout and places it in the activity's content frame just above a matching
 * TextView, and removes such guides again by tag. Both public methods walk the whole view tree
 * below the content frame with findAllViews. addGuideView finds the target by id and text,
 * converts its screen position into frame coordinates, and passes the sizes to the overridable
 * computeLayoutParams to get the margins. The tag is the shared marker: it stops a second guide
 * being added and selects what removeTaggedViews takes away.
 */
package app.anim

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

open class OverlayAttacher(val tag: String, val targetId: Int, val text: String, val layoutId: Int) {
    /**
     * Created once per instance, so every guide this object inflates gets the same id.
     */
    private val generatedId: Int = View.generateViewId()
    fun removeTaggedViews(activity: Activity) {
        val rootView = activity.findViewById<ViewGroup>(android.R.id.content)!!
        // The list is a separate collection, so removing views from their parents inside the loop
        // below does not disturb the iteration.
        val views = findAllViews(rootView)
        if (views.isEmpty()) {
            return
        }
        for (view in views) {
            if (view.tag == tag) {
                removeFromParent(view)
            }
        }
    }

    fun addGuideView(activity: Activity) {
        val rootView = activity.findViewById<ViewGroup>(android.R.id.content)!!
        val views = findAllViews(rootView)
        if (views.isEmpty()) {
            return
        }
        // Any view already carrying the tag means a guide is present, so nothing is added again.
        if (views.firstOrNull { it.tag == tag } != null) {
            return
        }
        // The target must match all three conditions: the id, being a TextView, and text equal to
        // the given string; with no match nothing happens.
        val view = views.firstOrNull { it.id == targetId && it is TextView && it.text == text }
        view?.let {
            var location = IntArray(2)
            view.getLocationOnScreen(location)
            // the margins are inside the content frame: its own place on screen is taken off
            val rootLocation = IntArray(2).also { rootView.getLocationOnScreen(it) }
            val x = (location[0] - rootLocation[0]).toFloat()
            val y = (location[1] - rootLocation[1]).toFloat()
            // Inflating with no parent leaves the layout's own root layout params unused; the
            // params from computeLayoutParams are the ones applied by addView.
            val guideView = LayoutInflater.from(activity).inflate(layoutId, null, false)
            guideView.id = generatedId
            // Zero specs are MeasureSpec.UNSPECIFIED, so the guide reports its natural size, which
            // the placement needs before the guide is added.
            guideView.measure(0, 0)
            guideView.tag = tag
            rootView.addView(
                guideView, computeLayoutParams(
                    x, y, view.measuredWidth, view.measuredHeight, guideView.measuredWidth,
                    guideView.measuredHeight
                )
            )
        }
    }

    /**
     * Depth-first and pre-order: each child comes before its own descendants, and the view passed
     * in is not included itself.
     */
    private fun findAllViews(view: View): List<View> {
        val list = mutableListOf<View>()
        if (view is ViewGroup) {
            for (index in 0 until view.childCount) {
                var childView = view.getChildAt(index)
                list.add(childView)
                list.addAll(findAllViews(childView))
            }
        }
        return list
    }

    /**
     * Centres the guide horizontally over the target and puts its bottom edge on the target's top.
     * Example: x 100, target width 200, a guide of 80 by 40 and y 500 give a left margin of 100 +
     * 60 = 160 and a top margin of 460; a guide taller than y gets a negative top margin.
     */
    open fun computeLayoutParams(
        x: Float,
        y: Float,
        targetWidth: Int,
        targetHeight: Int,
        viewWidth: Int,
        viewHeight: Int
    ): FrameLayout.LayoutParams {
        val rootViewLayoutParams =
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        rootViewLayoutParams.leftMargin = (x + (targetWidth - viewWidth) / 2f).toInt()
        rootViewLayoutParams.topMargin = (y - viewHeight).toInt()
        return rootViewLayoutParams
    }

    private fun removeFromParent(view: View) {
        val parent = view.parent
        if (parent is ViewGroup) {
            parent.removeView(view)
        }
    }

}
