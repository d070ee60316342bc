/*
 * Runs a coin-withdrawal screen: StatefulActivity loads a RedPacketList, and showData fills the
 * header texts and two three-column grids, a normal one and a mask one, from the same list. The
 * first item marked selected drives an overlay that refreshMask places over the mask grid,
 * pointing at either a withdraw button or a sign button. Withdraw clicks either submit a
 * withdrawal for the item's config or claim the item's task. Signing first needs a verified reward
 * ad, and then claims the reward. The data reloads on every resume except the first, and the two
 * dialog listener callbacks decide whether the screen closes.
 */
package com.hb.ddfg.ui.withdraw

import android.animation.Animator
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.ads2.AdLoader
import ads.AdsInterstitial
import ads.CommentScroller
import ads.toast
import com.gyf.immersionbar.ImmersionBar
import com.hb.ddfg.R
import com.hb.ddfg.databinding.HbActivityCoinWithdrawBinding
import com.hb.ddfg.ui.sign.HBSignSuccessDialog
import com.hb.ddfg.ui.widget.HBRewardFinishDialog
import com.obrato.widget.decoration.GridDecoration
import com.solroto.base.stateful.StatefulActivity
import app.config.PromoManager
import app.fragment.supportManager
import kotlinx.coroutines.launch
import app.lifecycle2.ActivityTracker
import app.redpacket.RedPacketItem
import app.redpacket.RedPacketList
import app.state.LoadState
import app.user.AppConfigRepository
import user.SignRepository
import user.UserRepository
import app.user.UserStore
import app.text.DisplayUtils
import app.text.setThrottledClickListener
import app.text.ViewUtils.setThrottledListeners

class HBCoinWithdrawActivity :
    StatefulActivity<HBCoinWithdrawVM, HbActivityCoinWithdrawBinding, RedPacketList>(),
    HBRewardFinishDialog.Listener,
    HBSignSuccessDialog.Listener {

    /**
     * True until the first onResume, because onCreate already starts the first load and that
     * resume must not start a second one.
     */
    private var skipNextResume = true
    /**
     * Binds RedPacketItem rows for the visible grid, and is created on first access through
     * adapter.
     */
    private val adapterLazy = lazy {
        initAdapter {
            it.addItemBinder(
                RedPacketItem::class.java,
                HBCoinWithdrawItemBinder(),
                null
            )
        }
    }
    /**
     * Same item type and list as adapterLazy, but bound with HBCoinWithdrawItemBinder(true) for
     * the overlay grid rvMask.
     */
    private val maskAdapterLazy = lazy {
        initAdapter {
            it.addItemBinder(
                RedPacketItem::class.java,
                HBCoinWithdrawItemBinder(true),
                null
            )
        }
    }
    private val adapter get() = adapterLazy.value
    private val maskAdapter get() = maskAdapterLazy.value

    /**
     * Uses light status-bar text, makes both system bars transparent and turns off
     * fitsSystemWindows, so the layout draws behind the bars.
     */
    override fun setImmersionBar(immersionBar: ImmersionBar?) {
        immersionBar?.statusBarDarkFont(false)?.let {
            it.barParams.let { bar ->
                bar.statusBarColor = Color.TRANSPARENT
                bar.navigationBarColor = Color.TRANSPARENT
            }
            it.fitsSystemWindows(false)?.let { bar ->
                bar.init()
            }
        }
    }

    override fun showData(data: RedPacketList?) {
        // A null result leaves whatever an earlier load showed.
        if (data == null) return
        binding.tvCoinLabel.text = data.getStyledPrefix()
        binding.tvCoinValue.text = data.getTotalText()
        adapter.setList(data.list)
        maskAdapter.setList(data.list)

        // Only the first selected item counts. The coroutine is needed because refreshMask
        // suspends on loading the sign status, and the click listeners are attached only after the
        // mask is laid out.
        data.list.firstOrNull { it.selected }?.let { selectedItem ->
            lifecycleScope.launch {
                // The index is the item's column in the three-column grid (0, 1 or 2), and it
                // decides the arrow direction and position.
                val index = data.list.indexOf(selectedItem)
                refreshMask(index, selectedItem)

                // The overlay's withdraw button and the normal withdraw button both run the same
                // click for the selected item.
                setThrottledListeners(
                    listOf(
                        binding.tvMaskWithdraw,
                        binding.tvWithdraw
                    )
                ) {
                    onWithdrawItemClick(selectedItem)
                }
                binding.tvSign.setThrottledClickListener {
                    performSign()
                }
            }
        } ?: run {
            // With no selected item there is nothing to point at, so the mask is hidden, the root
            // gets a translucent dark background and the withdraw button only shows a toast.
            binding.groupMask.visibility = View.GONE
            binding.root.setBackgroundColor(Color.parseColor("#99000000"))
            binding.tvWithdraw.setThrottledClickListener {
                "\u4eca\u65e5\u63d0\u73b0\u5df2\u5b8c\u6210\uff0c\u660e\u5929\u518d\u6765\u5427\uff01".toast()
            }
        }
    }

    /**
     * Picks the withdraw or the sign variant of the overlay and sets its text and arrow image, or
     * hides the overlay. It then edits the ConstraintLayout params of the arrow, tip and sign
     * views so that the arrow sits over the item's column.
     */
    private suspend fun refreshMask(index: Int, item: RedPacketItem) {
        // Withdrawal is possible only when the config's enable equals 1. A null config counts as
        // not possible.
        val isSuccess = item.config?.enable == 1

        if (isSuccess) {
            binding.tvMaskTip.text = "\u606d\u559c\u60a8\u53ef\u4ee5\u63d0\u73b0\u5566"
            binding.ivMaskArrow.setImageResource(
                if (index == 2) R.mipmap.hb_withdraw_arrow_right else R.mipmap.hb_withdraw_arrow_left
            )
        } else {
            // The sign status is loaded only when withdrawal is not possible, because only the
            // sign variant depends on it.
            val isSign = SignRepository.loadSignStatus().alreadySigned
            val errorCode = item.config?.errorCode

            // 只有余额已够且今天还没签到时才提示签到，否则不显示遮罩
            if (errorCode != 4030015 || isSign) {
                binding.groupMask.visibility = View.GONE
                binding.root.setBackgroundColor(Color.parseColor("#99000000"))
                return
            }

            binding.tvMaskTip.text = "\u60a8\u7684\u4f59\u989d\u5df2\u591f\uff0c\u7b7e\u5230\u5373\u53ef\u63d0\u73b0"
            binding.ivMaskArrow.setImageResource(
                if (index == 2) R.mipmap.hb_sign_arrow_right else R.mipmap.hb_sign_arrow_left
            )
        }

        // an earlier load may have hidden the mask
        binding.groupMask.visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps the hidden button's space, so constraints that refer to
        // it still resolve.
        binding.tvMaskWithdraw.visibility = if (isSuccess) View.VISIBLE else View.INVISIBLE
        binding.tvSign.visibility = if (isSuccess) View.INVISIBLE else View.VISIBLE

        // 坐标布局
        val maxWidth = DisplayUtils.getDisplayWidth() - 32
        // These casts assume all three views are direct children of a ConstraintLayout.
        val lp1 = binding.ivMaskArrow.layoutParams as ConstraintLayout.LayoutParams
        val lp2 = binding.tvMaskTip.layoutParams as ConstraintLayout.LayoutParams
        val lp3 = binding.tvSign.layoutParams as ConstraintLayout.LayoutParams

        // Worked example: on a display 1080 wide, maxWidth is 1048. For a withdrawable item at
        // index 0, the arrow's left margin is (int)(1048/3 - 10) = 339, and at index 1 it is
        // (int)(698.67 - 10) = 688, so the arrow lands at about one third or two thirds of the
        // width.
        when {
            /* 可提现 */
            isSuccess && index == 0 -> {
                lp1.leftMargin = (maxWidth * 1.0 / 3 - 10).toInt()
                lp2.apply {
                    leftToRight = binding.ivMaskArrow.id
                    startToStart = ConstraintLayout.LayoutParams.UNSET
                    bottomToTop = binding.ivMaskArrow.id
                }
            }
            isSuccess && index == 1 -> {
                lp1.leftMargin = (maxWidth * 2.0 / 3 - 10).toInt()
                lp2.apply {
                    bottomMargin = DisplayUtils.dpToPx(16.0)
                    rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                    startToStart = ConstraintLayout.LayoutParams.UNSET
                    bottomToTop = binding.rvMask.id
                }
            }
            isSuccess && index == 2 -> {
                // The third column is measured from the right edge. The arrow is tied to the
                // parent's right, its start constraint is cleared and the tip sits to its left.
                lp1.rightMargin = (maxWidth * 1.0 / 3 - 10).toInt()
                lp1.apply {
                    rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                    startToStart = ConstraintLayout.LayoutParams.UNSET
                }
                lp2.apply {
                    rightToLeft = binding.ivMaskArrow.id
                    startToStart = ConstraintLayout.LayoutParams.UNSET
                    bottomToTop = binding.ivMaskArrow.id
                }
            }

            /* 签到 */
            !isSuccess && index == 0 -> {
                // The negative bottom margin lets the arrow overlap the top of the mask grid by 8
                // dp.
                lp1.bottomMargin = -DisplayUtils.dpToPx(8.0)
                lp1.leftMargin = (maxWidth * 1.0 / 3 - 16).toInt()
                lp1.bottomToTop = binding.rvMask.id
            }
            !isSuccess && index == 1 -> {
                lp1.bottomMargin = -DisplayUtils.dpToPx(8.0)
                lp1.leftMargin = (maxWidth * 2.0 / 3 - 16).toInt()
                lp1.bottomToTop = binding.rvMask.id
            }
            !isSuccess && index == 2 -> {
                lp1.apply {
                    bottomMargin = -DisplayUtils.dpToPx(8.0)
                    rightMargin = (maxWidth * 1.0 / 3 - 10).toInt()
                    rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                    startToStart = ConstraintLayout.LayoutParams.UNSET
                    bottomToTop = binding.rvMask.id
                }
            }

            else -> {
                // Any index above 2 has no arrow position, so the arrow and the tip are both
                // hidden.
                binding.ivMaskArrow.visibility = View.GONE
                binding.tvMaskTip.visibility = View.GONE
            }
        }

        // 签到按钮布局
        if (!isSuccess) {
            // In the sign variant the tip spans the full width above the arrow, and the sign
            // button is stacked 16 dp above the tip.
            lp2.apply {
                bottomMargin = DisplayUtils.dpToPx(8.0)
                rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                width = ViewGroup.LayoutParams.MATCH_PARENT
                bottomToTop = binding.ivMaskArrow.id
            }

            lp3.apply {
                bottomMargin = DisplayUtils.dpToPx(16.0)
                bottomToTop = binding.tvMaskTip.id
            }
        }

        // The params are assigned back after being changed in place, so the views are laid out
        // again with the new constraints.
        binding.ivMaskArrow.layoutParams = lp1
        binding.tvMaskTip.layoutParams = lp2
        binding.tvSign.layoutParams = lp3
    }

    /**
     * The sign status is read before the ad so that its signDay can be sent with the reward claim.
     */
    private fun performSign() {
        lifecycleScope.launch {
            val result = SignRepository.loadSignStatus()
            val data = AdLoader.loadAd(
                this@HBCoinWithdrawActivity,
                PromoManager.configProvider.rewardAdId(),
                binding.loading.root,
                true,
            )
            // An unverified ad result stops here without claiming anything.
            if (!data.verified) {
                return@launch
            }
            UserRepository.claimReward(data, result.signDay)
            // If the withdrawal is already done, the screen closes and an interstitial is shown on
            // whatever activity ActivityTracker reports as top. Otherwise the sign-success dialog
            // appears.
            if (AppConfigRepository.loadWithdrawInfo().isWithdrawn()) {
                finish()
                ActivityTracker.getTopActivity()?.let {
                    AdsInterstitial.showInterstitial(it)
                }
            } else {
                HBSignSuccessDialog.show(supportManager())
            }
        }
    }

    /**
     * Items of type 0 are withdrawal options checked through their config, and every other type is
     * a task to claim.
     */
    fun onWithdrawItemClick(item: RedPacketItem) {
        lifecycleScope.launch {
            if (item.type == 0) {
                val config = item.config
                if (config?.enable != 1) {
                    // A disabled or missing config shows its msg as a toast, or an empty string
                    // when msg is null.
                    config?.msg.orEmpty().toast()

                    return@launch
                } else {
                    // A null configId is sent as 0. The screen closes after the call returns.
                    AppConfigRepository.withdraw(config.configId ?: 0, true)
                    finish()
                }
            } else {
                // An item without a task or a task id does nothing.
                val task = item.task ?: return@launch
                val id = task.id
                if (id == null) {
                    return@launch
                } else {
                    val data = UserRepository.claimTask(null, id)
                    val finishedNow = HBRewardFinishDialog.show(
                        supportManager(), data, false, PromoManager.configProvider.rewardAdId()
                    )
                    // The reward dialog reports whether the task finished now, and only then is
                    // the list reloaded with the default state.
                    if (finishedNow) {
                        startLoad(LoadState.defaultState())
                    }
                }
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding.ivClose.setThrottledClickListener { finish() }
        // Both grids use three columns with 8 dp spacing, so that mask cells line up over the
        // visible cells.
        binding.rv.run {
            layoutManager = GridLayoutManager(this@HBCoinWithdrawActivity, 3)
            adapter = this@HBCoinWithdrawActivity.adapter
            addItemDecoration(
                GridDecoration(
                    DisplayUtils.dpToPx(8.0),
                    DisplayUtils.dpToPx(8.0)
                )
            )
        }
        binding.rvMask.run {
            layoutManager = GridLayoutManager(this@HBCoinWithdrawActivity, 3)
            adapter = this@HBCoinWithdrawActivity.maskAdapter
            addItemDecoration(
                GridDecoration(
                    DisplayUtils.dpToPx(8.0),
                    DisplayUtils.dpToPx(8.0)
                )
            )
        }

        // An empty comment list starts no animator, so commentAnimator stays null.
        lifecycleScope.launch {
            UserStore.loadComments().takeIf { it.isNotEmpty() }?.let {
                commentAnimator = CommentScroller.startCommentAnimator(binding.tvComment, it)
            }
        }

        // The first load uses the data-loading state, while later reloads from onResume and from
        // task claims use the default state.
        startLoad(LoadState.dataLoadingState())
    }

    private var commentAnimator: Animator? = null

    override fun onDestroy() {
        super.onDestroy()
        // Stops the comment scroller, if one was started, once the activity is destroyed.
        commentAnimator?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // The first resume follows onCreate's load and is skipped, and every later resume, for
        // example after a dialog or an ad, loads the data again.
        if (skipNextResume) {
            skipNextResume = false
        } else {
            startLoad(LoadState.defaultState())
        }
    }

    /**
     * Closing the reward-finish dialog also closes this screen.
     */
    override fun onRewardFinishClosed() {
        finish()
    }

    override fun onSignSuccessClosed() {

    }
}
