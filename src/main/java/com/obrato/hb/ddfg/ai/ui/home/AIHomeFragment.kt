/*
 * Shows a home screen of robot cards in a two-column grid, with the user's avatar, balance and a
 * withdraw button. List content comes from the LceFragment load cycle. onViewCreated starts one
 * refresh with a loading indicator and then a loop that refreshes every 3 seconds and rereads the
 * balance. onResume refreshes again on every resume after the first. The same view-lifecycle scope
 * shows a sleep-income dialog when income is due and, for users without ad-free status, two
 * interstitial ads.
 */
package com.obrato.hb.ddfg.ai.ui.home

import account.IncomeManager
import account.UserManager
import account.loadAvatar
import ad.AdHelper
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.obrato.adapter.AppAdapter
import com.obrato.hb.ddfg.ai.databinding.AiFragmentHomeBinding
import com.obrato.hb.ddfg.ai.ui.withdraw.AiWithdrawActivity
import com.solroto.base.lce.LceFragment
import app.text.setThrottledClickListener
import app.text.DisplayUtils
import app.text.ViewUtils
import model.AddRobotItem
import overview.RobotOverviewItem
import model.RobotItem
import model.RobotShareItem
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import loading.loadRequest

class AIHomeFragment : LceFragment<AIHomeVM, AiFragmentHomeBinding>() {

    /**
     * Skips the reload on the first onResume, because onViewCreated has just started a refresh
     * with a loading indicator.
     */
    var isFirstResume = true

    /**
     * createLayoutManager reads the view types of RobotItem and AddRobotItem from this same
     * adapter to choose their span sizes.
     */
    override fun bindAdapter(adapter: AppAdapter) {
        adapter.addItemBinder(
            RobotOverviewItem::class.java,
            AiRobotOverviewBinder(),
            null
        )
        adapter.addItemBinder(
            RobotItem::class.java,
            AiRobotRunningBinder(),
            null
        )
        adapter.addItemBinder(
            AddRobotItem::class.java,
            AIRobotAddBinder(),
            null
        )
        adapter.addItemBinder(
            RobotShareItem::class.java,
            AiRobotShareBinder(),
            null
        )
    }

    override fun setImmersionBar(
        immersionBar: ImmersionBar?
    ) {
        immersionBar
            ?.statusBarDarkFont(false)
            ?.let { bar ->
                val params = bar.barParams
                // Color 0 is fully transparent, so both bars show the content behind them, and
                // fitsSystemWindows(false) stops the layout being padded below them.
                params.statusBarColor = 0
                params.navigationBarColor = 0
                bar.fitsSystemWindows(false)?.init()
            }
    }

    override fun initViews() {
        super.initViews()

        loadAvatar(binding.ivAvatar)

        updateBalance()
    }

    fun onIncomeDetailClick(
        robotId: Int,
        title: String
    ) {
        // While a withdrawal is pending, the detail dialog is never shown and the user goes to
        // AiWithdrawActivity instead.
        if (IncomeManager.needWithdraw()) {
            startActivity(
                Intent(
                    requireContext(),
                    AiWithdrawActivity::class.java
                )
            )
            return
        }

        AiRobotIncomeDetailDialog.show(
            childFragmentManager,
            robotId,
            title
        )
    }

    override fun onResume() {
        super.onResume()

        if (!isFirstResume) {
            startLoad(loadRequest(isRefresh = true))
        } else {
            isFirstResume = false
        }

        // UserManager.refresh runs on every resume, including the first.
        viewLifecycleOwner.lifecycleScope.launch {
            UserManager.refresh()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewUtils.setRoundedOutline(binding.ivAvatar, DisplayUtils.dpToPxInt(20).toFloat())
        binding.tvWithdraw.setThrottledClickListener {
            startActivity(
                Intent(requireContext(), AiWithdrawActivity::class.java)
            )
        }
        binding.ivScrollTop.setThrottledClickListener {
            scrollToTop(true)
        }

        // Only this load shows the loading indicator; the periodic and resume reloads refresh
        // without it.
        startLoad(loadRequest(showLoading = true, isRefresh = true))

        //弹睡眠收益
        viewLifecycleOwner.lifecycleScope.launch {
            val sleepIncome = IncomeManager.fetchSleepIncome()
            if (sleepIncome.amount > 0) {
                AiSleepIncomeDetailDialog.show(
                    this@AIHomeFragment.childFragmentManager,
                    sleepIncome
                )
            }
        }

        //每3秒刷新一次
        viewLifecycleOwner.lifecycleScope.launch {
            // The loop ends only when the view lifecycle is destroyed and cancels the scope. Each
            // pass reloads the list, waits 3 s, updates the balance text and then records the run
            // time.
            IncomeManager.updateRunTime(System.currentTimeMillis())
            while (true) {
                startLoad(loadRequest(isRefresh = true))
                //等待
                delay(3000)
                updateBalance()
                IncomeManager.updateRunTime(System.currentTimeMillis())
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Ad-free users skip both ads. Other users see one ad about 3 s after view creation
            // and another about 6 s after.
            if (UserManager.isAdFree()) return@launch
            delay(3000)
            AdHelper.showAd(
                hostActivity = requireActivity(),
                adId = getString(com.dd.fg.R.string.interstitial_ad_id)
            )
            delay(3000)
            AdHelper.showAd(
                hostActivity = requireActivity(),
                adId = getString(com.dd.fg.R.string.interstitial_ad_id)
            )
        }
    }

    override fun createLayoutManager(context: Context): RecyclerView.LayoutManager {
        return GridLayoutManager(requireContext(), 2).apply {
            this.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Robot and add-robot cards take one of the 2 spans, so two fit side by side;
                // every other item type fills a whole row.
                override fun getSpanSize(position: Int): Int {
                    val adapter = presenter.adapter as AppAdapter
                    val type = adapter.getItemViewType(position)
                    return if (
                        (type == adapter.itemViewTypeOf(RobotItem::class.java))
                        ||
                        (type == adapter.itemViewTypeOf(AddRobotItem::class.java))
                    ) {
                        1
                    } else {
                        2
                    }
                }
            }
        }
    }

    fun showAddRobotDialog() {
        AiRobotAddNewDialog.show(
            childFragmentManager
        )
    }

    fun updateBalance() {
        binding.tvBalanceValue.text = "${IncomeManager.getBalance()}"
    }

    override fun getRecyclerView(): RecyclerView {
        return binding.rv
    }

    fun scrollToTop(
        smoothScroll: Boolean
    ) {
        // Posting lets the RecyclerView finish pending layout before it scrolls back to position
        // 0.
        binding.rv.post {
            if (smoothScroll) {
                binding.rv.smoothScrollToPosition(0)
            } else {
                binding.rv.scrollToPosition(0)
            }
        }
    }
}
