/*
 * Covers the withdraw page, the record list and their dialogs. Every test starts from the same
 * state: the server has started, WeChat counts as installed, Alipay is off, the withdrawal amount
 * is set and four home loads have run. open builds each activity and keeps it so tearDown can
 * finish it before the server stops. row waits until the RecyclerView has bound a position before
 * it reads the binding. records reads the server's withdraw records on the test thread.
 */
package com.obrato.hb.ddfg.ai

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder.BinderVBHolder
import com.ixnovik.wechat.LoginWXEntryActivity
import com.obrato.adapter.AppAdapter
import com.obrato.hb.ddfg.ai.databinding.AiItemWithdrawMainBinding
import com.obrato.hb.ddfg.ai.databinding.AiItemWithdrawRecordBinding
import com.obrato.hb.ddfg.ai.ui.withdraw.AiWithdrawActivity
import com.obrato.hb.ddfg.ai.ui.withdraw.AiWithdrawComplaintDialog
import com.obrato.hb.ddfg.ai.ui.withdraw.AiWithdrawRecordActivity
import com.obrato.hb.ddfg.ai.ui.withdraw.AiWithdrawSpeedDialog
import com.tencent.mm.opensdk.openapi.WeChatStandIn
import kotlinx.coroutines.runBlocking
import loading.loadRequest
import manager.IAPManager
import model.WithdrawRecord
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
import org.robolectric.annotation.Config
import repository.HomeRepository
import repository.PointsRepository
import repository.WithdrawRepository
import server.AppServer

/** The withdraw page, its records and their dialogs, against the server stand-in (a withdrawal takes 3 of income). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AiWithdrawTest {
    /**
     * Every activity built through open, so that tearDown can finish the ones that are not yet
     * destroyed.
     */
    private val started = mutableListOf<Activity>()

    @Before
    fun setUp() {
        startAi()
        WeChatStandIn.installed = true
        IAPManager.instance.setAlipayEnabled(false)
        AppServer.data.aiWithdrawAmount = 3
        // four refreshes of the home: the first robot earns 4
        runBlocking { repeat(4) { HomeRepository.loadHomeData() } }
    }

    @After
    fun tearDown() {
        // Open screens are finished before the server stops, so none of them keeps loading against
        // a server that is gone.
        started.forEach { if (!it.isDestroyed) it.finish() }
        AppServer.stop()
    }

    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().get().also { started += it }

    @Suppress("UNCHECKED_CAST")
    private fun <B : ViewBinding> RecyclerView.row(position: Int): B {
        // Binding happens after layout, so the holder can be null at first; without the wait the
        // cast below would fail.
        waitFor { findViewHolderForAdapterPosition(position) != null }
        // The cast assumes the rows come from the quick binder adapter, and B is unchecked: a
        // wrong binding type fails only when one of its views is used.
        return (findViewHolderForAdapterPosition(position) as BinderVBHolder<B>).viewBinding
    }

    private fun records() = runBlocking { WithdrawRepository.loadRecords() }

    @Test
    fun pageBindsItsCardThenWithdrawsToTheWeChatAccountItBinds() {
        val page = open(AiWithdrawActivity::class.java)
        var card = page.binding.rv.row<AiItemWithdrawMainBinding>(0)
        assertEquals("4", card.tvBalance.text.toString())
        assertEquals(100, card.progressBar.progress)
        assertEquals(View.VISIBLE, card.tvWechatUnBind.visibility)
        // The Alipay channel is hidden because setUp turned Alipay off.
        assertEquals(View.GONE, card.channelAlipay.visibility)

        // WeChat's authorization comes back with a code: the account is bound and the card reloads
        card.tvWechatUnBind.tap()
        // The unbind tap starts WeChat's login entry; opening that activity with the captured
        // intent plays back the authorization reply.
        open(LoginWXEntryActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        // row(0) is fetched again on every poll because a reload binds a fresh holder, and the
        // earlier card binding can be stale.
        waitFor { page.binding.rv.row<AiItemWithdrawMainBinding>(0).tvWechatUnBind.visibility == View.GONE }
        card = page.binding.rv.row(0)
        assertEquals("微信用户", card.tvWechatName.text.toString())

        card.tvWithdraw.tap()
        // A successful withdrawal finishes the page and starts the record list; the started intent
        // is then used to open that list.
        waitFor { page.isFinishing }
        val next = shadowOf(page).nextStartedActivity
        assertEquals(AiWithdrawRecordActivity::class.java.name, next.component!!.className)
        val list = open(AiWithdrawRecordActivity::class.java, next)
        val row = list.binding.rv.row<AiItemWithdrawRecordBinding>(0)
        assertTrue(row.tvName.text.startsWith("wx_"))
        // The amount on the record is the aiWithdrawAmount of 3 set in setUp.
        assertEquals("3", row.tvAmountValue.text.toString())
    }

    @Test
    fun alipayChoiceSurvivesAReloadAndSendsTheAccountNotTheName() {
        IAPManager.instance.setAlipayEnabled(true)
        val page = open(AiWithdrawActivity::class.java)
        val card = page.binding.rv.row<AiItemWithdrawMainBinding>(0)
        assertEquals(View.VISIBLE, card.channelAlipay.visibility)
        card.channelAlipay.tap()
        assertEquals(View.VISIBLE, card.groupAlipayInfo.visibility)

        // a reload binds the card again: the chosen channel stays
        val before = (page.presenter.adapter as AppAdapter).data[0]
        page.startLoad(page.loadRequest())
        waitFor { (page.presenter.adapter as AppAdapter).data[0] !== before }
        val again = page.binding.rv.row<AiItemWithdrawMainBinding>(0)
        assertEquals(View.VISIBLE, again.groupAlipayInfo.visibility)
        assertEquals(View.GONE, again.groupWechatInfo.visibility)

        // The account and the name are filled with different values, so the record's name shows
        // which of the two was sent.
        again.etAccount.setText("alice@pay")
        again.etName.setText("Alice")
        again.tvWithdraw.tap()
        waitFor { page.isFinishing }
        assertEquals("alice@pay", records().single().name)
    }

    @Test
    fun recordsSpeedUpWithPointsThenOfferAComplaint() {
        runBlocking {
            // The record is made straight through the repository, with 150 points to spend on
            // speeding it up.
            assertTrue(WithdrawRepository.withdraw(1, "alice@pay"))
            PointsRepository.setPoints(150)
        }
        val list = open(AiWithdrawRecordActivity::class.java)
        fun row() = list.binding.rv.row<AiItemWithdrawRecordBinding>(0)
        fun status() = records().single().status
        // shown is the status in the list's own copy and status is the server's; the two differ
        // until the list reloads.
        fun shown() = ((list.presenter.adapter as AppAdapter).data.single() as WithdrawRecord).status

        row().tvSpeed.tap()
        waitFor { list.supportFragmentManager.fragments.any { it is AiWithdrawSpeedDialog } }
        val speed = list.supportFragmentManager.fragments.filterIsInstance<AiWithdrawSpeedDialog>().single()
        assertEquals("150", speed.binding.tvPointsValue.text.toString())
        speed.binding.tvSpeed.tap()
        // The wait ends only when the server has marked the record as 1 and the speed dialog has
        // dismissed itself.
        waitFor { status() == 1 && !speed.isAdded }

        // sped up: the row now opens the complaint dialog. Its record id and kind share one hidden key that
        // reads empty, so the complaint itself names no record and stops there.
        waitFor { shown() == status() }
        // The wait above makes sure the list shows the sped-up status before this second tap,
        // which opens the complaint dialog instead of the speed dialog.
        row().tvSpeed.tap()
        waitFor { list.supportFragmentManager.fragments.any { it is AiWithdrawComplaintDialog && it.isAdded } }
        val complaint = list.supportFragmentManager.fragments.filterIsInstance<AiWithdrawComplaintDialog>().single()
        // The expected number is read from the repository, not fixed, because the speed-up has
        // already spent some of the 150 points.
        assertEquals(PointsRepository.getPoints().toString(), complaint.binding.tvPointsValue.text.toString())
        complaint.binding.ivClose.tap()
        waitFor { !complaint.isAdded }
    }
}
