package app.common

/** ActivityStackUtil's listener form of ActivityListener: only the foreground changes. */
fun interface OnForegroundChangedListener : ActivityListener {
    fun onForegroundChanged(foreground: Boolean)
    override fun onForegroundAppState(foreground: Boolean) = onForegroundChanged(foreground)
}
