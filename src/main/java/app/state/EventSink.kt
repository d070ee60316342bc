/*
 * Results arrive wrapped in an Outcome; a failure carries the Throwable and the load request it
 * came from.
 */
package app.state

/** A screen that starts the loads of its view model and receives their outcomes. */
interface EventSink<M> {
    fun onDataLoaded(outcome: Outcome<M>)
    fun onLoadError(e: Throwable, origin: LoadParams)
    fun startLoad(type: LoadParams)
}
