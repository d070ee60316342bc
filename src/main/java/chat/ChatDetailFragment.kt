/*
 * When the view is created, loads the robot users and the stored messages, then adds a robot
 * message every ten seconds for as long as the view's lifecycle scope lives. Each stored stub
 * becomes a self item or another user's item according to its userId, and the sender is looked up
 * in users. New items scroll the list down only when it was already at the bottom. The balance is
 * read again on every resume and after each opened packet.
 */
package chat

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.ChatRepository
import app.chat.db.ChatStub
import app.chat.db.RobotUser
import app.extras.fragmentExtraWithDefault
import app.text.setThrottledClickListener
import app.user.UserStore
import com.hb.ddfg.ui.withdraw.HBCoinWithdrawActivity
import com.pritenix.hb.core.chat.detail.ChatAdapter
import com.pritenix.hb.core.chat.detail.ChatOtherData
import com.pritenix.hb.core.chat.detail.ChatSelfData
import com.solroto.base.binding.BindingFragment
import com.solroto.hongbao_lite.R
import com.solroto.hongbao_lite.databinding.HongbaoLiteFragmentChatBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * One chat group: the robot users' messages and red packets (kept in the local database), the user's balance with
 * its withdraw entry. A red packet opens at the server; while the group is open the robots go on talking.
 */
class ChatDetailFragment : BindingFragment<HongbaoLiteFragmentChatBinding>() {

    /**
     * These keys must match the bundle that newInstance builds. Missing keys fall back to an empty
     * title, conversation 0 and false.
     */
    private val title: String by fragmentExtraWithDefault("title", "")
    private val conversationId: Int by fragmentExtraWithDefault("conversationId", 0)
    val hbLife: Boolean by fragmentExtraWithDefault("hbLife", false)

    private val adapter by lazy { ChatAdapter(this) }
    /**
     * Empty until the first load finishes, so items made before then have no sender.
     */
    private var users: Map<Int, RobotUser> = emptyMap()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title.text = title
        binding.tvWelcome.text = getString(R.string.hongbao_lite_chat_welcome, title)
        binding.back.setThrottledClickListener { requireActivity().finish() }
        binding.balanceView.tvWithdraw.setThrottledClickListener {
            startActivity(Intent(requireContext(), HBCoinWithdrawActivity::class.java))
        }
        binding.rvContent.layoutManager = LinearLayoutManager(requireContext())
        binding.rvContent.adapter = adapter
        binding.rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The scroll-down button shows while there is more content below the visible part.
                binding.ivScrollDown.isVisible = recyclerView.canScrollVertically(1)
            }
        })
        binding.ivScrollDown.setThrottledClickListener { scrollToBottom() }
        viewLifecycleOwner.lifecycleScope.launch {
            // Users are loaded before the messages are mapped, so toItem can find each sender.
            users = ChatRepository.robotUsers()
            adapter.setList(ChatRepository.loadMessages(conversationId).map(::toItem))
            scrollToBottom()
            // The loop ends only when the view's lifecycle scope is cancelled, and that also
            // cancels the pending delay.
            while (true) {
                delay(POST_INTERVAL)
                add(ChatRepository.postRobotMessage(conversationId))
            }
        }
    }

    // The balance changes on other pages (withdraw), so it is read again each time the chat shows
    override fun onResume() {
        super.onResume()
        viewLifecycleOwner.lifecycleScope.launch { showBalance() }
    }

    private suspend fun showBalance() {
        UserStore.requestLogin()
        binding.balanceView.balance = UserStore.formattedRedBalance
    }

    /** A tap on a red packet: the server gives its gold; the card shows it opened, a line of the user's tells the gain. */
    fun openHongbao(data: ChatOtherData) {
        viewLifecycleOwner.lifecycleScope.launch {
            // If gold is null, nothing is changed or posted.
            val gold = ChatRepository.openHongbao(data.stub) ?: return@launch
            // Rebinds the card so that it shows as opened.
            adapter.notifyItemChanged(adapter.getItemPosition(data))
            add(ChatRepository.postSelfMessage(conversationId, getString(R.string.hongbao_lite_hongbao_got, data.user?.nickName.orEmpty(), gold)))
            showBalance()
        }
    }

    private fun add(stub: ChatStub) {
        // Checked before adding, so a user who has scrolled up to read stays in place instead of
        // being pulled down.
        val atBottom = !binding.rvContent.canScrollVertically(1)
        adapter.addData(toItem(stub))
        if (atBottom) scrollToBottom()
    }

    private fun toItem(stub: ChatStub): Any =
        if (stub.userId == ChatRepository.SELF_ID) ChatSelfData(stub) else ChatOtherData(stub, users[stub.userId])

    private fun scrollToBottom() {
        // Guards against an empty list, where itemCount - 1 would be -1.
        if (adapter.itemCount > 0) binding.rvContent.scrollToPosition(adapter.itemCount - 1)
    }

    companion object {
        /**
         * The time in milliseconds between robot messages, which is 10 seconds.
         */
        private const val POST_INTERVAL = 10_000L

        fun newInstance(title: String, conversationId: Int, hbLife: Boolean) = ChatDetailFragment().apply {
            arguments = bundleOf("title" to title, "conversationId" to conversationId, "hbLife" to hbLife)
        }
    }
}
