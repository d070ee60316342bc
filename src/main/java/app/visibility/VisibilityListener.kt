/*
 * notifyVisibilityChanged and dispatchVisibility both pass straight to onVisibleChanged, so an
 * implementer writes only that one method.
 */
package app.visibility

/** Told by [FragmentVisibilityHelper] when a fragment becomes visible to the user or stops being so. */
interface VisibilityListener {
    fun onVisibleChanged(visible: Boolean)

    fun notifyVisibilityChanged(visible: Boolean) = onVisibleChanged(visible)

    /** From a parent fragment whose visibility changed. */
    fun dispatchVisibility(visible: Boolean) = onVisibleChanged(visible)
}
