/*
 * Drives HBCoinWithdrawActivity under Robolectric against the server that ServerFixture starts,
 * covering the balance, the grid of amounts, the sign-in mask, sign-in through a reward ad,
 * sign-day gifts and the scrolling comments line. Each test prepares the server and the
 * application holders in setUp, builds the page (through open(), or directly when the
 * choreographer must be paused first), then alternates clicks with waitFor, which idles the main
 * looper while replies arrive on other threads. Server-side results are read straight from
 * SignRepository, AppConfigRepository and UserStore with runBlocking, so the assertions check
 * totals and not only what the page draws.
 */
package com.hb.ddfg.ui.withdraw

import ad.latestDialog
import ad.texts
import ad.withText
import android.app.Application
import android.os.Looper
import android.view.View
import app.ads.loader.RewardVerifier
import app.config.PromoManager
import app.holder.AppHolder
import app.user.AppConfigRepository
import app.user.ServerFixture
import app.user.UserStore
import com.hb.ddfg.ui.sign.HBSignSuccessDialog
import com.hb.ddfg.ui.widget.HBRewardFinishDialog
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import server.AppServer
import setup.HostConfigProvider
import user.SignRepository
import user.UserRepository
import java.time.Duration

/** The withdraw page as a user meets it, against the server stand-in (a new user has 3000 coins: 0.3 yuan). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WithdrawPageTest {
    /**
     * Set by open() or by a test directly; tearDown checks isInitialized, so a test that fails
     * before building the page does not raise a second error there.
     */
    private lateinit var controller: ActivityController<HBCoinWithdrawActivity>
    /**
     * Getters, not stored values, so page and binding always follow the current controller.
     */
    private val page get() = controller.get()
    private val binding get() = page.binding

    @Before
    fun setUp() {
        ServerFixture.start()
        val app = RuntimeEnvironment.getApplication()
        // The holders get the Robolectric application before any page is built, since the page is
        // created only later, in open() or a test.
        AppHolder.setApplication(app)
        PromoManager.initialize(app, HostConfigProvider())
    }

    @After
    fun tearDown() {
        // Runs the lifecycle down in order, pause then stop then destroy, before the server goes
        // away.
        if (::controller.isInitialized) controller.pause().stop().destroy()
        AppServer.stop()
    }

    private fun open() {
        controller = Robolectric.buildActivity(HBCoinWithdrawActivity::class.java).setup()
        // setup() runs create, start and resume at once, but the balance and the grid come from
        // server calls, so open() waits until the coin text is set and the RecyclerView has
        // children.
        waitFor { binding.tvCoinValue.text.isNotEmpty() && binding.rv.childCount > 0 }
    }

    @Test
    fun pageShowsTheBalanceTheGridAndTheSignPrompt() {
        open()
        assertTrue(binding.tvCoinValue.text.startsWith("3000"))
        // Each cell becomes the list of its views' texts in order: seven cells in all, cell 0 is
        // the 0.3 amount and cell 4 is the one-day sign task.
        val cells = (0 until binding.rv.childCount).map { binding.rv.getChildAt(it).texts() }
        assertEquals(listOf("0.3元", "0.3"), cells[0])
        assertEquals(listOf("1天", "签到1天"), cells[4])
        assertEquals(7, cells.size)
        // the balance reaches the first amount, but today's sign-in is missing
        assertEquals(View.VISIBLE, binding.groupMask.visibility)
        assertEquals("您的余额已够，签到即可提现", binding.tvMaskTip.text.toString())
        assertEquals(View.VISIBLE, binding.tvSign.visibility)
        // The withdraw button is INVISIBLE, not GONE, while the sign button stands in its place.
        assertEquals(View.INVISIBLE, binding.tvMaskWithdraw.visibility)

        // an amount the balance doesn't reach tells why
        binding.rv.getChildAt(1).performClick()
        waitFor { ShadowToast.getLatestToast() != null }
        assertEquals(listOf("余额不足"), ShadowToast.getLatestToast().view!!.texts())
    }

    @Test
    fun signInWithTheRewardAdOnceADayThenTheAmountWithdraws() {
        open()
        signIn()
        assertTrue(dialogs<HBSignSuccessDialog>().isNotEmpty())
        val status = runBlocking { SignRepository.loadSignStatus() }
        assertTrue(status.alreadySigned)
        assertEquals(1, status.signDay)
        // The sign-in adds 1000 coins: 3000 + 1000 = 4000.
        assertEquals(4000, runBlocking { AppConfigRepository.loadWithdrawInfo() }.total)

        // a second sign-in the same day earns nothing
        dialogs<HBSignSuccessDialog>().single().binding.tvOk.performClick()
        Thread.sleep(600)
        signIn()
        assertEquals(1, runBlocking { SignRepository.loadSignStatus() }.signDay)
        // The day stays 1 and the total stays 4000, so the second sign-in paid nothing.
        assertEquals(4000, runBlocking { AppConfigRepository.loadWithdrawInfo() }.total)

        // back on the page it reloads: the amount can be withdrawn now
        controller.pause().resume()
        waitFor { binding.tvMaskWithdraw.visibility == View.VISIBLE }
        assertEquals("恭喜您可以提现啦", binding.tvMaskTip.text.toString())
        binding.tvMaskWithdraw.performClick()
        waitFor { page.isFinishing }
        val info = runBlocking { AppConfigRepository.loadWithdrawInfo() }
        // Withdrawing 0.3 yuan takes 3000 coins: 4000 - 3000 = 1000 are left, and one record of
        // 0.3 is written.
        assertEquals(1000, info.total)
        assertTrue(info.isWithdrawn())
        assertEquals(listOf(0.3), runBlocking { AppConfigRepository.loadWithdrawRecords() }.map { it.amount })
    }

    @Test
    fun theMaskComesBackWhenAReloadFindsTheAmountWithdrawable() {
        // 2000 coins don't reach 0.3 yuan: no mask
        AppServer.data.newUserGold = 2000
        open()
        assertEquals(View.GONE, binding.groupMask.visibility)
        // the sign-in's 1000 coins reach it: back on the page, the mask shows the withdraw button
        runBlocking { UserRepository.claimReward(RewardVerifier.VerifyResult(verified = true), 0) }
        controller.pause().resume()
        waitFor { binding.tvMaskWithdraw.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, binding.groupMask.visibility)
    }

    @Test
    fun aSignDayTaskGivesItsGiftOnceItsDaysAreReached() {
        // Claimed before the page opens, so the load already counts one sign-in day and 4000
        // coins.
        runBlocking { UserRepository.claimReward(RewardVerifier.VerifyResult(verified = true), 0) }
        open()
        // three sign-in days are not reached: nothing is claimed
        binding.rv.getChildAt(5).performClick()
        // A whole second of looper time passes with no dialog, so cell 5, which needs three days,
        // gave nothing.
        idle(1)
        assertTrue(dialogs<HBRewardFinishDialog>().isEmpty())

        binding.rv.getChildAt(4).performClick()
        waitFor { dialogs<HBRewardFinishDialog>().isNotEmpty() }
        val dialog = dialogs<HBRewardFinishDialog>().single()
        assertEquals("+300", dialog.binding.tvReward.text.toString())
        // The one-day task adds 300: 4000 + 300 = 4300.
        assertEquals(4300, runBlocking { AppConfigRepository.loadWithdrawInfo() }.total)
        // the page reloads and shows the task done
        waitFor { binding.rv.getChildAt(4).alpha == 0.5f }

        dialog.binding.tvOk.performClick()
        waitFor { page.isFinishing }
    }

    @Test
    fun commentsOfWithdrawalsScrollOneAfterAnother() {
        // Each round sets up the client again, then claims 1000 coins and withdraws, so the server
        // holds two withdrawal comments.
        repeat(2) {
            ServerFixture.initClient(HostConfigProvider.SECRET_KEY)
            runBlocking {
                UserRepository.claimReward(RewardVerifier.VerifyResult(verified = true), 0)
                AppConfigRepository.withdraw(1, true)
            }
        }
        // animation frames come only as the clock is moved on (else an idle runs them to their end)
        ShadowChoreographer.setPaused(true)
        // Built without open(), so that the paused choreographer is already in force when the page
        // starts its animation.
        controller = Robolectric.buildActivity(HBCoinWithdrawActivity::class.java).setup()
        val comments = runBlocking { UserStore.loadComments() }
        assertEquals(2, comments.size)
        assertTrue(comments.all { it.endsWith("成功提现0.3元") })
        // each shows in turn on the comments line
        waitFor { binding.tvComment.text.isNotEmpty() }
        // Six one-second steps of looper time collect every text the line shows, and both comments
        // must be among them.
        val shown = (1..6).map { idle(1); binding.tvComment.text.toString() }.toSet()
        assertEquals(comments.toSet(), shown)
    }

    /** Taps the sign-in button and sits through the reward ad. */
    private fun signIn() {
        binding.tvSign.performClick()
        // The reward ad is the newest dialog, and its view with the text 关闭 is the button that
        // ends it.
        waitFor { latestDialog()?.isShowing == true && latestDialog()!!.window!!.decorView.withText("关闭") != null }
        latestDialog()!!.window!!.decorView.withText("关闭")!!.performClick()
        // The sign-in is only done once the success dialog has been added.
        waitFor { dialogs<HBSignSuccessDialog>().isNotEmpty() }
    }

    /**
     * Finds only dialogs added to the page's own supportFragmentManager, not to child managers.
     */
    private inline fun <reified T> dialogs() = page.supportFragmentManager.fragments.filterIsInstance<T>()

    /**
     * Moves the looper clock on by whole seconds and runs every task that falls due in that time.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Runs the main looper until [done], while the server answers on its own threads. */
    private fun waitFor(done: () -> Boolean) {
        // Up to 500 rounds of 20 ms of looper time and 10 ms of real sleep: about 10 s of looper
        // time before the AssertionError. The condition is checked after each idle, so even one
        // that already holds costs a step.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }
}
