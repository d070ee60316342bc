/*
 * Implemented by LoadingOverlay's visibility toggle and forwarded by ActionLoadingHost.
 */
package app.ads.inline

/** Something shown while an action runs and hidden after it (the action-loading overlay). */
interface LoadingIndicator {
    fun show()
    fun hide()
}
