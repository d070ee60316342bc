package app.view

/** What a screen with a loading state does: the state views, the pull-to-refresh indicator and the reloads. */
interface Transitionable {
    fun collapse()
    val isRefreshEnabled: Boolean
    fun show()
    fun hide()
    fun setMessage(message: String?)
    fun dismiss()
    fun setExpanded(expanded: Boolean)
    fun reset()
}
