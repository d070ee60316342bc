/*
 * Logs events through the app's helpers and reads ReportFilter's decisions back from Robolectric's
 * captured log. The decisions are read by polling, because they arrive asynchronously. The helper
 * polls until enough lines for a category have appeared, and each test compares them by index in
 * arrival order.
 */
package app.installs

import android.app.Application
import app.common.HttpStore
import app.common.logEventWithTwoStrings
import app.common.logEventWithValue
import cn.solroto.api.model.TrackEventParam
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/**
 * Events logged by the app reach ReportFilter, which lets the first through to the queue and drops the same
 * event within a second. The filter's debug log (on with the client's debug setting) shows each decision.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventFilterTest {

    /**
     * This runs before every test, so the client is initialized afresh each time.
     */
    @Before
    fun setUp() = HttpStore.initialize(RuntimeEnvironment.getApplication(), "", "", "", true)

    /** The filter's decisions on [category] so far, once [count] of them have come in (or after 2 s). */
    private fun decisions(category: String, count: Int): List<String> {
        var found = emptyList<String>()
        // The wait is bounded by 200 tries 10 ms apart. A short list is still returned at the end,
        // so a later index access fails instead of the test hanging.
        repeat(200) {
            // Matching relies on TrackEventParam's data-class toString, so the order of its first
            // fields matters here.
            found = ShadowLog.getLogs().map { it.msg }.filter { it.contains("param = TrackEventParam(category=$category,") }
            if (found.size >= count) return found
            Thread.sleep(10)
        }
        return found
    }

    @Test
    fun loggedEventReachesTheFilterAndItsDuplicateWithinASecondIsDropped() {
        logEventWithTwoStrings("home_click", "tab1")
        assertTrue(decisions("home_click", 1).single().contains("needReport = true"))
        logEventWithTwoStrings("home_click", "tab1")
        // The second identical event within the window is logged as not reported.
        assertTrue(decisions("home_click", 2)[1].contains("needReport = false"))
        // Sleeping a full second moves past the duplicate window, so the third identical event is
        // reported again.
        Thread.sleep(1000)
        logEventWithTwoStrings("home_click", "tab1")
        assertTrue(decisions("home_click", 3)[2].contains("needReport = true"))
    }

    @Test
    fun logEventArgumentsLandInTheirSlots() {
        logEventWithValue("upgrade_show", 7L)
        logEventWithTwoStrings("agree_click", "consent")
        // logEventWithValue puts 7 in opt_value, and logEventWithTwoStrings puts its second string
        // in OptExtra's extra.
        assertTrue(decisions("upgrade_show", 1).single().contains("opt_value=7, opt_extra=OptExtra(event_time="))
        assertTrue(decisions("agree_click", 1).single().contains("extra=consent)"))
    }

    @Test
    fun anEventWithItsExtraPassesThroughAnObjectStream() {
        val event = TrackEventParam.appStart("cold")
        // This Java serialization round trip passes only if TrackEventParam and its OptExtra are
        // both Serializable.
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(event) } }.toByteArray()
        assertEquals(event, ObjectInputStream(ByteArrayInputStream(bytes)).readObject())
    }
}
