/*
 * Tracks whether a fragment is visible and reports each change to a VisibilityListener, optionally
 * forwarding it to child fragments that implement the interface. Each host callback computes a new
 * value and passes it to updateVisibility, which drops repeats, so notifications fire only on
 * transitions.
 */
package app.visibility

import androidx.fragment.app.Fragment

class FragmentVisibilityHelper(
    private val fragment: Fragment,
    private val listener: VisibilityListener
) {
    private var pauseState = false
    private var visible = false

    fun updateVisibility(visible: Boolean, updateChildren: Boolean) {
        if (this.visible == visible) {
            return
        }
        this.visible = visible
        dispatchVisibilityToChildren(updateChildren)
    }

    fun setPauseState(pauseState: Boolean) {
        this.pauseState = pauseState
        updateVisibility(pauseState && !fragment.isHidden && fragment.userVisibleHint, true)
    }

    fun refreshVisibility() {
        // Only top-level fragments refresh here.
        if (fragment.parentFragment != null) {
            return
        }

        updateVisibility(
            !fragment.isHidden && fragment.userVisibleHint, true
        )
    }

    fun dispatchVisibilityToChildren(updateChildren: Boolean) {
        listener.notifyVisibilityChanged(visible)

        // Children are reached only when requested and the fragment is attached, because
        // childFragmentManager throws before attachment.
        if (!updateChildren || !fragment.isAdded) {
            return
        }

        for (childFragment in fragment.childFragmentManager.fragments) {
            // 通知实现了VisibilityListener的子Fragment可见性改变
            (childFragment as? VisibilityListener)?.dispatchVisibility(visible)
        }
    }

    fun setUserVisibleHint(visibleHint: Boolean) {
        updateVisibility(pauseState && !fragment.isHidden && visibleHint, true)
    }

    fun onPauseChanged(isResumed: Boolean) {
        updateVisibility(pauseState && !isResumed && fragment.userVisibleHint, true)
    }

    fun reset() {
        // Forces the not-visible state without child dispatch. The listener hears it only if the
        // state was visible.
        updateVisibility(false, false)
    }

    init {
        pauseState = true
        visible = false
    }
}
