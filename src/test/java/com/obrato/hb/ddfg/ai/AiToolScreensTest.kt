/*
 * Drives the debug activity and the photo view through Robolectric. Each test builds its own
 * activity after startAi, and the server is stopped after every test, so no state carries between
 * them.
 */
package com.obrato.hb.ddfg.ai

import android.app.Application
import android.content.Intent
import com.obrato.hb.ddfg.ai.ui.debug.AiDebugActivity
import com.obrato.hb.ddfg.ai.ui.home.AiPhotoViewActivity
import kotlinx.coroutines.runBlocking
import manager.IAPManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.PointsRepository
import repository.RobotRepository
import server.AppServer

/** The debug screen's four actions and the photo view, each started as its own activity. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AiToolScreensTest {

    @Before
    fun setUp() = startAi()

    @After
    fun tearDown() = AppServer.stop()

    @Test
    fun debugActionsSetPointsToggleAlipayAndUnlockRobotsUpTo200() {
        val binding = Robolectric.buildActivity(AiDebugActivity::class.java).setup().get().binding

        // The set-points button reads etName, so the text must be in place before the tap; waitFor
        // then lets the server round trip finish before the repository is read.
        binding.etName.setText("300")
        binding.btnSetPoints.tap()
        waitFor { PointsRepository.getPoints() == 300 }

        binding.btnShowAlipay.tap()
        // The Alipay switches are checked right after each tap with no waiting, so the flag
        // changes synchronously.
        assertTrue(IAPManager.instance.isAlipayEnabled())
        binding.btnHideAlipay.tap()
        assertFalse(IAPManager.instance.isAlipayEnabled())

        binding.btnUnlockAllRobot.tap()
        // The robot list comes from a suspend call, so each 100 ms poll runs it under runBlocking
        // until the count reaches 200.
        waitFor { runBlocking { RobotRepository.getRobots().size } == 200 }
    }

    @Test
    fun photoViewShowsItsPictureAndClosesOnATap() {
        val picture = R.drawable.ai_share_photo_left
        val context = RuntimeEnvironment.getApplication()
        AiPhotoViewActivity.start(context, picture)
        // start only fires an intent. Capturing it from the shadow application and building the
        // activity from it carries the picture id through to the screen.
        val intent = shadowOf(context).nextStartedActivity
        val controller = Robolectric.buildActivity(AiPhotoViewActivity::class.java, intent).setup()
        val photo = controller.get().binding.photoView
        waitFor { photo.drawable != null }
        assertNotNull(photo.drawable)

        photo.tap()
        assertTrue(controller.get().isFinishing)
    }
}
