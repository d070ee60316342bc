/*
 * The contract for state views and refresh: show and finishRefresh drive the indicator, while hide
 * and retry start reloads.
 */
package app.view

/** What a screen with a loading state does: the state views, the pull-to-refresh indicator and the reloads. */
interface Transitionable {
    fun showLoaded()
    val isRefreshEnabled: Boolean
    fun show()
    fun hide()
    fun showError(message: String?)
    fun retry()
    fun finishRefresh(success: Boolean)
    fun showLoading()
}
