/*
 * Sends one custom event and a startup report through Reporter, then inspects what MobclickAgent
 * recorded. It checks the first event's id, its own parameter, and that DeviceInfo's device
 * summary is among its values.
 */
package app.report2

import android.app.Application
import android.os.Build
import com.umeng.analytics.MobclickAgent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Reporting: Reporter's calls reach the analytics SDK (Umeng's stand-in) with their parameters and the device's. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReporterTest {
    @Test
    fun reporterEventsReachAnalyticsWithTheirParametersAndTheDevicesSummary() {
        // The recorded list is global, so it is cleared before the calls.
        MobclickAgent.events.clear()
        Reporter.logEventWithParams("tab_click", mapOf("tab" to "home"))
        Reporter.logStartup()

        val first = MobclickAgent.events.first()
        assertEquals("tab_click", first.id)
        assertEquals("home", first.params["tab"])
        // DeviceInfo's summary, read through its getters, is among the device parameters
        assertTrue(first.params.values.any { it == DeviceInfo.getDeviceInfo() && it.contains(Build.MODEL) })
        // The two calls together record three events.
        assertEquals(3, MobclickAgent.events.size)
    }
}
