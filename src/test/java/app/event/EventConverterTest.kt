/*
 * Converts a fully populated TrackEventParam into a queue row and back. It checks that the label
 * lands in opt_label and that data-class equality still holds after the round trip.
 */
package app.event

import cn.solroto.api.model.TrackEventParam
import org.junit.Assert.assertEquals
import org.junit.Test

/** The queue's row: an event turned into a TrackEventStub and back keeps every field, its extra as JSON. */
class EventConverterTest {
    @Test
    fun eventSurvivesTheRoundTripThroughTheQueueRow() {
        val param = TrackEventParam("app", "show", "home", 7L,
            TrackEventParam.OptExtra(event_time = 123L, ecpm = 1.5, ad_type = 2, request_id = "r1", extra = "x"))
        val row = EventConverter.toRawEvent(param)
        assertEquals("home", row.opt_label)
        assertEquals(param, EventConverter.toTrackEventParam(row))
    }
}
