/*
 * Checks the four full-mode tabs, each shown in its own bare FragmentActivity host, against the
 * data the local server returns. Some tests start the server fixture, set PromoManager's
 * application or log the user in before showing a fragment, as the app's start would. The data
 * comes back on other threads, so a polling helper runs the main looper until a view is filled.
 * Hosts are destroyed and the server is stopped after every test. Two tests cover plain helpers:
 * the chat time format and the key under which the shake count is stored for the day.
 */
package com.hb.ddfg

import android.app.Application
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.config.PromoManager
import app.promo.CountStore
import app.user.ServerFixture
import app.user.UserStore
import com.hb.ddfg.ui.my.HBMyFragment
import com.hb.ddfg.ui.video.WlVideoFragment
import com.hb.ddfg.ui.yyy.HBYYYFragment
import com.ixnovik.privacy.ui.PrivacySettingsActivity
import com.pritenix.hb.core.chat.menu.ChatMenuBinder
import com.pritenix.hb.core.chat.menu.ChatMenuFragment
import com.solroto.hongbao_lite.databinding.HongbaoLiteItemMessageGroupBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import server.AppServer

/** The full mode's four tabs, each in a host activity as the tab bar shows them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FullModeTabsTest {

    /**
     * Every host built by show, so that teardown reaches all of them.
     */
    private val hosts = mutableListOf<ActivityController<FragmentActivity>>()

    // The hosts close, as the session layer's activity tracker must see them go
    @After
    fun tearDown() {
        hosts.forEach { it.pause().stop().destroy() }
        // Stops the server after each test, including tests that never started it.
        AppServer.stop()
    }

    private fun <F : Fragment> show(fragment: F): F {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().also { hosts += it }.get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Runs the work the fragment posted while starting, before the caller reads its views.
        ShadowLooper.idleMainLooper()
        return fragment
    }

    /** Lets the calls to the server stand-in come back to the main thread. */
    private fun awaitMain(done: () -> Boolean) {
        // Waits at most 10 seconds of real time. On timeout it returns without failing, and the
        // asserts that follow report the missing data.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            ShadowLooper.idleMainLooper()
        }
    }

    @Test
    fun shakeTabShowsThePageDataFromTheServer() {
        ServerFixture.start()
        PromoManager.hostApplication = RuntimeEnvironment.getApplication() // as the app's start does
        // A count of 0 is what the progress bar below must show: a maximum of 10 and a progress of
        // 0.
        CountStore.saveCount(0) // no shakes yet today
        val binding = show(HBYYYFragment()).binding
        // The task text is filled last from the server's reply, so it shows when the page data has
        // arrived.
        awaitMain { binding.tvTask.text.isNotEmpty() }

        assertEquals("今日还有3个摇一摇红包", binding.tvDesc.text.toString())
        assertEquals("摇10次", binding.tvTask.text.toString())
        assertEquals("100", binding.tvGift.text.toString())
        assertEquals(10, binding.pbTask.max)
        assertEquals(0, binding.pbTask.progress)
        assertEquals(View.VISIBLE, binding.tvWithdraw.visibility)
    }

    @Test
    fun chatTabListsTheGroupsAndATapOpensTheGroupsChat() {
        val fragment = show(ChatMenuFragment())
        val list = fragment.binding.recyclerView
        // A 480 by 800 layout creates the visible rows, so that child 0 exists.
        list.measure(0, 0); list.layout(0, 0, 480, 800)
        assertTrue(list.adapter!!.itemCount >= 2)
        // Binds the row's generated binding to the first laid-out child to reach its views.
        val row = HongbaoLiteItemMessageGroupBinding.bind(list.getChildAt(0))
        assertEquals("红包群1", row.tvTitle.text.toString())
        assertEquals(View.VISIBLE, row.tvRedPacket.visibility)
        // A group's time reads as today's clock in HH:mm.
        assertEquals(SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date()), row.tvDate.text.toString())

        row.root.performClick()
        val opened = shadowOf(fragment.requireActivity()).nextStartedActivity
        // The class is compared by name, as a string.
        assertEquals("com.pritenix.hb.core.chat.detail.ChatDetailActivity", opened.component!!.className)
        assertEquals("红包群1", opened.getStringExtra("title"))
        // A default of 0 means a missing extra fails the check.
        assertEquals(1, opened.getIntExtra("conversationId", 0))
    }

    @Test
    fun musicTabShowsAQuizWithTwoOptions() {
        // Needs no server: the quiz text and the hand view are present as soon as the fragment is
        // shown.
        val binding = show(WlVideoFragment()).binding
        assertTrue(binding.title.text.isNotEmpty())
        assertTrue(binding.quizOption0.text.isNotEmpty())
        assertTrue(binding.quizOption1.text.isNotEmpty())
        assertEquals(View.VISIBLE, binding.handA.visibility)
    }

    @Test
    fun myTabShowsTheBalanceAndOpensWithdrawAndSettings() {
        ServerFixture.start()
        // Logs in synchronously before the fragment appears, so the balance request has a user.
        runBlocking { UserStore.ensureLoggedIn() } // as the app's start does
        val fragment = show(HBMyFragment())
        val balance = fragment.binding.balanceView
        awaitMain { balance.tvBalance.text.isNotEmpty() }
        assertEquals("0.30", balance.tvBalance.text.toString())

        // nextStartedActivity removes each intent it returns, so the second click's intent is the
        // next one read.
        val host = shadowOf(fragment.requireActivity())
        balance.tvWithdraw.performClick()
        assertEquals("com.hb.ddfg.ui.withdraw.HBCoinWithdrawActivity", host.nextStartedActivity.component!!.className)
        fragment.binding.tvSetting.performClick()
        assertEquals(PrivacySettingsActivity::class.java.name, host.nextStartedActivity.component!!.className)
    }

    @Test
    fun chatTimeIsTheClockTodayAndTheDateBefore() {
        val binder = ChatMenuBinder()
        val now = System.currentTimeMillis()
        // Three days earlier, for example 72 hours before now, falls on another day and so must
        // format as MM-dd, while now itself formats as HH:mm.
        val earlier = now - 3 * 24 * 3600_000L
        assertEquals(SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(now)), binder.formatChatTime(now))
        assertEquals(SimpleDateFormat("MM-dd", Locale.getDefault()).format(Date(earlier)), binder.formatChatTime(earlier))
    }

    @Test
    fun shakeCountIsKeptUnderTodaysDate() {
        PromoManager.hostApplication = RuntimeEnvironment.getApplication() // as the app's start does
        // The key is "yyy_count_at_" followed by today's yyyy-MM-dd date.
        val todayKey = "yyy_count_at_" + SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        CountStore.incrementCount()
        assertEquals(todayKey, CountStore.getDateKey())
        // A default of -1 makes a count missing under today's key fail the comparison.
        assertEquals(CountStore.getCount(), CountStore.storage.getInt(todayKey, -1))
    }
}
