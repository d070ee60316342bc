/*
 * Forwards each TrackEventParam unchanged to ReportFilter.collectAsync, so callers never reach the
 * reporter directly.
 */
package app.common

import app.installs.ReportFilter
import cn.solroto.api.model.TrackEventParam

/** Where the logEvent* functions hand their events: ReportFilter samples, dedupes and queues them. */
object EventTracker {
    fun trackEvent(param: TrackEventParam) {
        ReportFilter.collectAsync(param)
    }
}
