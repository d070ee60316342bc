package com.obrato.extension

import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * A utility function to smoothly scroll a RecyclerView to a specific position
 *
 * it provides a callback for when the scroll finishes.
 *
 * @param position The target item position to scroll to.
 * @param snapPreference Optional snap preference. e.g., `SNAP_TO_START`, `SNAP_TO_END`.
 * @param onFinished A lambda function to be called when the scroll finishes.
 */
fun RecyclerView.smoothScrollToPosition(
    position: Int,
    snapPreference: Int = LinearSmoothScroller.SNAP_TO_START,
    onFinished: (() -> Unit)? = null
) {
    val smoothScroller: RecyclerView.SmoothScroller =
        object : LinearSmoothScroller(context) {
            override fun getVerticalSnapPreference(): Int {
                return snapPreference
            }

            override fun getHorizontalSnapPreference(): Int {
                return snapPreference
            }

            override fun onStop() {
                super.onStop()
                onFinished?.invoke()
            }
        }

    smoothScroller.targetPosition = position
    layoutManager?.startSmoothScroll(smoothScroller)
}

fun RecyclerView.isAtBottom(): Boolean {
    // Check if it cannot scroll further down
    return !canScrollVertically(1)
}

fun RecyclerView.isAtTop(): Boolean {
    // Check if it cannot scroll further up
    return !canScrollVertically(-1)
}
