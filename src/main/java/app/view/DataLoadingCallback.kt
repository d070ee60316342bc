/*
 * Three callbacks for a first load: it started, it finished, or it failed with an optional
 * message.
 */
package app.view

/** Told by [LoadableViewModel.enableDataLoading] when the first load of a screen's data starts, ends or fails. */
interface DataLoadingCallback {
    fun onLoading()
    fun onLoaded()
    fun onError(message: String?)
}
