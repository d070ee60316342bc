package actionloading

import app.ads.inline.AdVisibility

/** A screen that shows the action-loading overlay while its view model's action runs. */
interface ActionLoadingHost : AdVisibility {
    fun showActionLoading()
    fun hideActionLoading()

    override fun show() = showActionLoading()
    override fun hide() = hideActionLoading()
}
