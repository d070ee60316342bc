/*
 * Drives the chat feature end to end. A tap in ChatMenuFragment or a ChatLauncher call opens
 * ChatDetailActivity, whose page shows robot messages and the server balance, and opening a red
 * packet updates both. Each test logs in against a freshly started server. Every activity built is
 * added to screens, so tearDown can destroy those still alive. Waits mix real sleeps with
 * main-looper idling because the database and the network answer from other threads. Two smaller
 * tests check the robot-user DAO on an in-memory Room database and DateHelper's month range.
 */
package chat

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import app.buildinfo.AppHolder
import app.date.DateHelper
import app.chat.db.ChatDatabase
import app.chat.db.RobotUser
import app.user.ServerFixture
import app.user.UserStore
import com.pritenix.hb.core.chat.detail.ChatDetailActivity
import com.pritenix.hb.core.chat.menu.ChatMenuFragment
import com.solroto.hongbao_lite.R
import com.solroto.hongbao_lite.databinding.HongbaoLiteItemChatOtherBinding
import com.solroto.hongbao_lite.databinding.HongbaoLiteItemChatSelfBinding
import kotlinx.coroutines.runBlocking
import navigation.ChatLauncher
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import server.AppServer

/** 聊天群: a group's chat with the robots' messages and red packets, its balance, and what it keeps. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatGroupTest {

    /**
     * Read from Robolectric's current application on each access.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val screens = mutableListOf<ActivityController<out Activity>>()

    @Before
    fun setUp() {
        AppHolder.application = app // as the app's start (its init provider) does
        ServerFixture.start()
        runBlocking { UserStore.ensureLoggedIn() } // as the app's start does
    }

    // The screens close, as the session layer's activity tracker must see them go
    @After
    fun tearDown() {
        // Only activities that are not yet destroyed go through pause, stop and destroy, so one a
        // test already closed is not destroyed twice.
        screens.filterNot { it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
        AppServer.stop()
    }

    /** Lets the database and the server stand-in answer back on the main thread. */
    private fun awaitMain(done: () -> Boolean) {
        // The wait is capped at ten seconds. The loop ends early once done() holds, and on timeout
        // it returns silently, leaving the next assertion to fail.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            // Idling runs whatever the background work has posted back to the main thread.
            ShadowLooper.idleMainLooper()
        }
    }

    /** The chat page that [start] opens, once its messages and balance are shown. */
    private fun chatOpenedBy(start: (FragmentActivity) -> Unit): ChatDetailFragment {
        // start() fires an intent from this activity, which Robolectric records instead of
        // launching.
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().also { screens += it }.get()
        start(from)
        // The recorded intent is used to build the real chat activity.
        val chat = Robolectric.buildActivity(ChatDetailActivity::class.java, shadowOf(from).nextStartedActivity).setup().also { screens += it }.get()
        val fragment = chat.supportFragmentManager.findFragmentById(R.id.container) as ChatDetailFragment
        // The page counts as ready once the list has rows and the balance text is non-empty.
        awaitMain { fragment.binding.rvContent.adapter!!.itemCount > 0 && fragment.binding.balanceView.balance.isNotEmpty() }
        return fragment
    }

    private fun rows(list: RecyclerView): List<View> {
        // A 1080 by 20000 px layout attaches far more rows than a phone screen would hold, so
        // childCount covers the conversation.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun texts(view: View): List<String> = when {
        // Hidden views and their children contribute nothing, so the snapshot holds only what a
        // user would see.
        !view.isVisible -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aTapOnAGroupOpensItsChatWhereARedPacketFillsTheBalanceAndWithdrawOpens() {
        val chat = chatOpenedBy { host ->
            val menu = ChatMenuFragment()
            host.supportFragmentManager.beginTransaction().add(android.R.id.content, menu).commitNow()
            val list = menu.binding.recyclerView
            // measure(0, 0) passes UNSPECIFIED specs, and the explicit layout then places the
            // first row so it can be clicked.
            list.measure(0, 0); list.layout(0, 0, 480, 800)
            list.getChildAt(0).performClick()
        }
        val binding = chat.binding
        assertEquals("红包群1", binding.title.text.toString())
        // The balance starts at the 0.30 the logged-in account holds.
        assertEquals("0.30", binding.balanceView.balance)

        val names = app.resources.getStringArray(R.array.hongbao_lite_robot_names).toList()
        val messages = rows(binding.rvContent).map { HongbaoLiteItemChatOtherBinding.bind(it) }
        // Every row is a robot message, with a nickname from the robot-names array and an avatar
        // set.
        assertTrue(messages.all { it.tvNickName.text.toString() in names && it.ivAvatar.drawable != null })
        val cards = messages.filter { it.groupHongBao.isVisible }
        // Some of the messages are red-packet cards, but not all of them.
        assertTrue(cards.isNotEmpty() && cards.size < messages.size)
        assertEquals("领取红包", cards[0].hongbaoDescView.text.toString())
        val sender = cards[0].tvNickName.text

        // Opening the card earns 300 coins, which add 0.03 to the balance: 0.30 becomes 0.33.
        cards[0].groupHongBao.performClick()
        awaitMain { binding.balanceView.balance == "0.33" }
        assertEquals("0.33", binding.balanceView.balance)
        val after = rows(binding.rvContent)
        // The opened card keeps its old position, and its label changes.
        val opened = HongbaoLiteItemChatOtherBinding.bind(after[messages.indexOf(cards[0])])
        assertEquals("已领取", opened.hongbaoDescView.text.toString())
        // A self message is appended at the end, naming the sender and the 300 coins.
        assertEquals("我领取了${sender}的红包，获得300金币", HongbaoLiteItemChatSelfBinding.bind(after.last()).tvContent.text.toString())

        // The withdraw button starts the coin-withdraw activity, which is checked by its class
        // name.
        binding.balanceView.tvWithdraw.performClick()
        val withdraw = shadowOf(chat.requireActivity()).nextStartedActivity
        assertEquals("com.hb.ddfg.ui.withdraw.HBCoinWithdrawActivity", withdraw.component!!.className)
    }

    @Test
    fun theMessagesAndAnOpenedRedPacketStayAfterLeavingAndComingBack() {
        // ChatLauncher opens the second group directly, and the same lambda is used for both
        // visits.
        val open = { host: FragmentActivity -> ChatLauncher.open(host, "红包群2", 2, false) }
        val first = chatOpenedBy(open)
        val card = rows(first.binding.rvContent).first { HongbaoLiteItemChatOtherBinding.bind(it).groupHongBao.isVisible }
        card.findViewById<View>(R.id.groupHongBao).performClick()
        awaitMain { first.binding.balanceView.balance == "0.33" }
        // The visible texts of every row are captured before leaving.
        val shown = rows(first.binding.rvContent).map(::texts)
        first.binding.back.performClick()
        assertTrue(first.requireActivity().isFinishing)
        // The chat screen is destroyed fully before it is reopened.
        screens.last().pause().stop().destroy()

        val again = chatOpenedBy(open)
        // The reopened rows match the earlier ones exactly, so the messages and the opened card
        // were stored.
        assertEquals(shown, rows(again.binding.rvContent).map(::texts))
        assertTrue(shown.any { "已领取" in it })
    }

    @Test
    fun robotUsersAreReadBackWithTheirIds() {
        // allowMainThreadQueries lets the DAO run on the test thread.
        val db = Room.inMemoryDatabaseBuilder(app, ChatDatabase::class.java).allowMainThreadQueries().build()
        val dao = db.robotUserDao()
        // Both rows are inserted with id 0, and the ids read back are 1 and 2, in insert order.
        dao.insert(listOf(RobotUser(0, "小红", "hongbao_lite_avatar_1"), RobotUser(0, "阿强", "hongbao_lite_avatar_2")))
        assertEquals(listOf(1, 2), dao.all.map { it.dbId })
        assertNotNull(dao.findById(2))
        assertEquals("阿强", dao.findById(2)!!.nickName)
        db.close()
    }

    @Test
    fun aTimeIsWithinAMonthRangeUntilThoseMonthsHavePassed() {
        val now = System.currentTimeMillis()
        assertTrue(DateHelper.INSTANCE.isWithinMonthRange(now, now, 1))
        // A time equal to now is within one month, while 100 days back lies outside two months.
        assertFalse(DateHelper.INSTANCE.isWithinMonthRange(now - 100L * 24 * 3600 * 1000, now, 2))
    }
}
