/*
 * Hosts AIHomeFragment in a bare FragmentActivity against the server and covers its list, its
 * balance refresh and its dialogs. open() waits until the presenter's AppAdapter holds data and
 * the RecyclerView has rows. dialog() then waits for a dialog fragment of a type in the fragment's
 * child manager and returns it. Points, robots and income are read back from PointsRepository,
 * RobotRepository and IncomeManager, and server values in AppServer.data are changed mid-test,
 * followed by a reload through startLoad, to reach the withdrawal path.
 */
package com.obrato.hb.ddfg.ai

import ad.texts
import account.IncomeManager
import android.app.Application
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.obrato.adapter.AppAdapter
import com.obrato.hb.ddfg.ai.ui.home.AIHomeFragment
import com.obrato.hb.ddfg.ai.ui.home.AiRobotAddNewDialog
import com.obrato.hb.ddfg.ai.ui.home.AiRobotIncomeDetailDialog
import com.obrato.hb.ddfg.ai.ui.home.AiRobotReceivePointsSuccessDialog
import com.obrato.hb.ddfg.ai.ui.home.AiSleepIncomeDetailDialog
import com.obrato.hb.ddfg.ai.ui.withdraw.AiWithdrawActivity
import kotlinx.coroutines.runBlocking
import loading.loadRequest
import model.AddRobotItem
import model.RobotItem
import model.RobotShareItem
import model.RobotSleepIncomeItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import overview.RobotOverviewItem
import repository.PointsRepository
import repository.RobotRepository
import server.AppServer

/** The AI home tab, started in an activity of its own, with its dialogs, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AiHomeTest {
    private lateinit var host: ActivityController<FragmentActivity>
    private lateinit var home: AIHomeFragment
    /**
     * The list's items are the model objects in adapter.data, and their order fixes which row each
     * child index is.
     */
    private val adapter get() = home.presenter.adapter as AppAdapter

    @Before
    fun setUp() = startAi()

    @After
    fun tearDown() {
        host.pause().stop().destroy()
        AppServer.stop()
    }

    private fun open() {
        host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        home = AIHomeFragment()
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        // Both the items and the laid-out rows are needed before a test taps a child.
        waitFor { adapter.data.isNotEmpty() && home.binding.rv.childCount > 0 }
    }

    /**
     * Waits for a dialog in home's child manager, then returns it; single() fails if two are open.
     */
    private inline fun <reified T> dialog() = waitFor { home.childFragmentManager.fragments.any { it is T } }
        .let { home.childFragmentManager.fragments.filterIsInstance<T>().single() }

    @Test
    fun homeListsTheOverviewTheRunningRobotsTheAddCardAndTheShares() {
        // Starts the balance at 0, so the text reads "0" before the first refresh.
        IncomeManager.update(0, false)
        open()
        assertEquals(
            listOf(RobotOverviewItem::class, RobotItem::class, AddRobotItem::class, RobotShareItem::class, RobotShareItem::class),
            adapter.data.map { it::class }
        )
        val robot = adapter.data[1] as RobotItem
        assertEquals("基础型机器人1号", robot.title)
        assertTrue(robot.isRunning)
        val shown = home.binding.rv.texts()
        assertTrue(shown.contains("基础型机器人1号"))
        assertTrue(shown.contains("+ 添加机器人"))
        // the share cards keep the server's star counts
        assertEquals(listOf(128, 56), adapter.data.filterIsInstance<RobotShareItem>().map { it.starCount })
        // the robot earns in each load: the balance shows the earnings with the 3-second refresh
        assertEquals("0", home.binding.tvBalanceValue.text.toString())
        // Three seconds of looper time run the refresh, and the robot's earnings then show as a
        // positive balance.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertTrue(home.binding.tvBalanceValue.text.toString().toInt() > 0)
    }

    @Test
    fun addRobotDialogEarnsPointsWithAnAdAndSpendsThemOnARobot() {
        open()
        home.binding.rv.getChildAt(2).tap()
        val add = dialog<AiRobotAddNewDialog>()
        assertEquals("0", add.binding.tvJiFen.text.toString())

        // short of points: no robot
        add.binding.tvAdd.tap()
        waitFor { PointsRepository.getPoints() == 0 }
        assertEquals(1, runBlocking { RobotRepository.getRobots() }.size)

        // a watched ad gives points, shown in their own dialog
        repeat(2) {
            add.binding.tvEarn.tap()
            watchRewardAd()
            // The success dialogs land in the host activity's manager, not in home's child
            // manager, so the count there grows by one after each ad.
            waitFor { host.get().supportFragmentManager.fragments.count { it is AiRobotReceivePointsSuccessDialog } == it + 1 }
        }
        val success = host.get().supportFragmentManager.fragments.filterIsInstance<AiRobotReceivePointsSuccessDialog>().last()
        assertEquals("+50", success.binding.tvDesc.text.toString())
        // Two ads at +50 each give 100 points.
        assertEquals("100", add.binding.tvJiFen.text.toString())

        add.binding.tvAdd.tap()
        waitFor { runBlocking { RobotRepository.getRobots() }.size == 2 }
        // Buying the robot also closes the add dialog.
        waitFor { !add.isAdded }
    }

    @Test
    fun aRobotOpensItsIncomeDialogUntilTheBalanceAsksForAWithdrawal() {
        open()
        home.binding.rv.getChildAt(1).tap()
        val detail = dialog<AiRobotIncomeDetailDialog>()
        // its arguments share one hidden key that reads empty: the title, given last, is what the dialog reads
        waitFor { detail.binding.tvTitle.text.isNotEmpty() }
        assertEquals("基础型机器人1号", detail.binding.tvTitle.text.toString())

        // once the balance reaches a withdrawal, a robot's card leads to the withdraw page
        AppServer.data.aiWithdrawAmount = 1
        home.startLoad(home.loadRequest())
        waitFor { IncomeManager.needWithdraw() }
        home.binding.rv.getChildAt(1).tap()
        // Now the robot card starts AiWithdrawActivity instead of opening its income dialog.
        assertEquals(AiWithdrawActivity::class.java.name, shadowOf(host.get()).nextStartedActivity.component!!.className)
    }

    @Test
    fun sleepIncomeOfTheHoursAwayIsPaidUpToItsLimit() {
        runBlocking { RobotRepository.getRobots() }
        // Loading the robots first, then setting the run time ten hours back, makes open() find
        // time away to pay for.
        IncomeManager.updateRunTime(System.currentTimeMillis() - 10 * 3_600_000L)
        open()
        val sleep = dialog<AiSleepIncomeDetailDialog>()
        waitFor { sleep.binding.rv.adapter?.itemCount == 1 }
        // eight of the ten hours are paid: 8 x 2 points for the one robot
        val record = (sleep.binding.rv.adapter as AppAdapter).data.single() as RobotSleepIncomeItem
        assertEquals(16, record.points)
        // The limit note shows, since only 8 of the 10 hours were paid.
        assertEquals(View.VISIBLE, sleep.binding.tvLimit.visibility)
        sleep.binding.tvOk.tap()
        waitFor { !sleep.isAdded }
    }
}
