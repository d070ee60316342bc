/*
 * Maps LoadingIndicator's show and hide onto the host's own action-loading calls, so a host can be
 * passed as a LoadingIndicator.
 */
package actionloading

import app.ads.inline.LoadingIndicator

/** A screen that shows the action-loading overlay while its view model's action runs. */
interface ActionLoadingHost : LoadingIndicator {
    fun showActionLoading()
    fun hideActionLoading()

    override fun show() = showActionLoading()
    override fun hide() = hideActionLoading()
}
