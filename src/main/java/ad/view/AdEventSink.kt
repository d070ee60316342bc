/*
 * A single callback for each funnel event; only count and value may be null, and every other field
 * is always given.
 */
package ad.view

/** The current ad's event sink (MadSdk.currentAd): AdEventReporter hands it each ad funnel event. */
interface AdEventSink {
    fun track(
        source: String,
        action: String,
        eventCode: String,
        count: Long?,
        time: Long,
        value: Double?,
        type: Int,
        flowId: String
    )
}
