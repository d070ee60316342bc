/*
 * Hosts HBYYYFragment in a bare FragmentActivity, feeds it accelerometer readings through
 * Robolectric's SensorManager shadow, and checks the shake count in CountStore, the task progress
 * bar, the red packet dialog and the red balance. setUp gives the server two shake tasks, sets the
 * host application and zeroes the count. openTab must run before any move(), since it adds the
 * sensor to the new host's SensorManager. The clock field only grows across readings, so the
 * fragment sees the spacing each move() asks for.
 */
package com.hb.ddfg.ui.yyy

import android.app.Application
import android.hardware.Sensor
import android.hardware.SensorManager
import androidx.fragment.app.FragmentActivity
import app.config.PromoManager
import app.promo.CountStore
import app.user.ServerFixture
import app.user.UserStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import server.AppServer

/** 摇一摇 as a user meets it: the device's accelerometer reports shakes to the tab, which counts them and pays the task's red packet. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShakeTest {

    private lateinit var host: ActivityController<FragmentActivity>
    private lateinit var fragment: HBYYYFragment
    /**
     * A single sensor shared by every host that openTab builds and by every reading that move()
     * sends.
     */
    private val accelerometer: Sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
    /**
     * Timestamp of the last reading, in nanoseconds.
     */
    private var clock = 0L

    @Before
    fun setUp() {
        ServerFixture.start()
        // Task 201 asks 3 shakes and task 202 asks 5; linkedMapOf keeps that order, and the second
        // number of 202 is the 300 the tab later shows as its gift.
        AppServer.data.shakeTasks = linkedMapOf(201 to (3 to 100), 202 to (5 to 300))
        PromoManager.hostApplication = RuntimeEnvironment.getApplication() // as the app's start does
        // Each test starts from zero counted shakes.
        CountStore.saveCount(0)
    }

    @After
    fun tearDown() {
        host.pause().stop().destroy()
        AppServer.stop()
    }

    private fun openTab() {
        host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // The sensor is added before the fragment is attached, so the fragment finds it when it
        // registers its listener.
        shadowOf(host.get().getSystemService(SensorManager::class.java)).addSensor(accelerometer)
        fragment = HBYYYFragment()
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The task text is set only once the server's reply is back on the main thread.
        awaitMain { fragment.binding.tvTask.text.isNotEmpty() }
    }

    /** Lets the calls to the server stand-in come back to the main thread. */
    private fun awaitMain(done: () -> Boolean) {
        // Waits up to 10 s of real time and returns quietly on a timeout, so it is the assertions
        // that follow which fail.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            ShadowLooper.idleMainLooper()
        }
    }

    /** One reading of the accelerometer, [afterMs] after the last one. */
    private fun move(x: Float, y: Float, z: Float, afterMs: Long = 1000) {
        // 1000 ms moves the clock by 1_000_000_000 ns.
        clock += afterMs * 1_000_000
        val event = SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(floatArrayOf(x, y, z)).setTimestamp(clock).build()
        shadowOf(host.get().getSystemService(SensorManager::class.java)).sendSensorEventToListeners(event)
    }

    /**
     * A reading far from the resting one of (0, 0, gravity).
     */
    private fun shake(afterMs: Long = 1000) = move(0f, 25f, 10f, afterMs)

    /**
     * The red packet is added with its class name as the tag.
     */
    private fun redPacket() = host.get().supportFragmentManager.findFragmentByTag(HBYYYHBDialog::class.java.name) as HBYYYHBDialog?

    private fun balance(): String = runBlocking { UserStore.requestLogin(); UserStore.formattedRedBalance }

    @Test
    fun shakesFillTheTaskAndItsRedPacketPaysTheGift() {
        openTab()
        val binding = fragment.binding
        assertEquals("摇3次", binding.tvTask.text.toString())

        // A resting reading first, so the next one stands out as a shake.
        move(0f, 0f, SensorManager.GRAVITY_EARTH) // the phone held still
        shake()
        // Only 100 ms after the last shake, it is counted with it: three readings give a count of
        // 1.
        shake(afterMs = 100) // the same shake, still going
        awaitMain { binding.pbTask.progress == 1 }
        assertEquals(1, CountStore.getCount())
        assertEquals(1, binding.pbTask.progress)
        assertNull(redPacket())

        // Counts 2 and 3, which reach task 201's three shakes and bring up the red packet.
        shake(); shake()
        awaitMain { redPacket() != null }
        assertEquals(3, binding.pbTask.progress)
        shake() // no count while the red packet is up
        assertEquals(3, CountStore.getCount())

        redPacket()!!.binding.tvClose.performClick()
        ShadowLooper.idleMainLooper()
        assertNull(redPacket())
        // Closing the red packet still pays the task: the balance reads 0.30.
        assertEquals("0.30", balance())

        shake()
        awaitMain { redPacket() != null }
        redPacket()!!.binding.tvOpen.performClick()
        awaitMain { binding.tvTask.text.toString() == "摇5次" }
        // The fourth shake goes to task 202, so its bar starts at 1 and its gift reads 300.
        assertEquals(1, binding.pbTask.progress) // the fourth shake goes to the next task
        assertEquals("300", binding.tvGift.text.toString())
        assertEquals("0.31", balance())
        assertEquals(4, CountStore.getCount())
    }

    /** CountStore's clock is the device's (its package is instrumented), which the test moves on a day. */
    @Test
    @Config(instrumentedPackages = ["app.promo"])
    fun theCountStartsAgainTheNextDay() {
        openTab()
        shake(); shake()
        awaitMain { fragment.binding.pbTask.progress == 2 }
        assertEquals(2, CountStore.getCount())
        // The first host is destroyed before the clock moves, and openTab builds a new one.
        host.pause().stop().destroy()

        ShadowSystemClock.advanceBy(Duration.ofDays(1))
        // A day later the stored count reads 0 again.
        assertEquals(0, CountStore.getCount())
        openTab()
        assertEquals(0, fragment.binding.pbTask.progress)
        shake()
        assertEquals(1, CountStore.getCount())
        assertEquals(1, fragment.binding.pbTask.progress)
    }

    @Test
    fun theTabStopsListeningWhenItIsHidden() {
        openTab()
        val sensors = shadowOf(host.get().getSystemService(SensorManager::class.java))
        assertEquals(true, sensors.hasListener(fragment, accelerometer))
        host.get().supportFragmentManager.beginTransaction().hide(fragment).commitNow()
        // Hiding the fragment unregisters it from every sensor, not only the accelerometer.
        assertEquals(false, sensors.hasListener(fragment))
    }
}
