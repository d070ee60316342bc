/*
 * Drives a withdrawal screen whose list is built by the LCE base class from WithdrawMainItem and
 * RobotShareItem rows, and which submits a withdrawal through WithdrawRepository. The list rows
 * are expected to call the public setters to choose between the bound account and manually typed
 * details, then call submitWithdraw. checkAndWithdraw starts WeChat authorization, and the result
 * comes back through the WechatBindCallback bindAccount method. That method saves the account with
 * AiRepository and reloads the list so the main item shows the new binding.
 */
package com.obrato.hb.ddfg.ai.ui.withdraw

import loading.loadRequest
import app.ads2.Toaster
import app.text.setThrottledClickListener
import app.text.DisplayUtils
import model.RobotShareItem
import wallet.WithdrawMainItem
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.obrato.adapter.AppAdapter
import com.obrato.hb.ddfg.ai.databinding.AiActWithdrawBinding
import com.obrato.hb.ddfg.ai.ui.home.AiRobotShareBinder
import com.solroto.base.lce.LceActivity
import com.ixnovik.wechat.WechatHelper
import app.config.PromoManager
import kotlinx.coroutines.launch
import auth.WechatBindCallback
import codec.StringDecoder
import repository.AiRepository
import repository.WithdrawRepository

class AiWithdrawActivity : LceActivity<AiWithdrawVM, AiActWithdrawBinding>(),
    WechatBindCallback {

    /**
     * Created on first use, so the ad config is read only when a WeChat check or authorization
     * happens; passing this as the callback routes results to bindAccount.
     */
    val wxApi by lazy {
        WechatHelper(this, PromoManager.getAdConfig().wxAppId(), this)
    }

    // 为 0 时使用已绑定的账号，否则使用手动填写的信息
    private var withdrawType = 0
    /**
     * Read only when withdrawType is nonzero; a blank value here stops submission with a toast.
     */
    private var account = ""
    private var realName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.ivBack.setThrottledClickListener {
            finish()
        }

        binding.tvRecord.setThrottledClickListener {
            startActivity(Intent(this, AiWithdrawRecordActivity::class.java))
        }

        startLoad(loadRequest(showLoading = true))
    }

    override fun setImmersionBar(immersionBar: ImmersionBar?) {
        immersionBar?.apply {
            statusBarDarkFont(false)?.apply {
                // A color int of 0 is fully transparent, so content draws under both system bars.
                barParams.statusBarColor = 0
                barParams.navigationBarColor = 0
            }?.fitsSystemWindows(false)?.init()
        }
    }

    override fun onBindAdapter(adapter: AppAdapter) {
        adapter.addItemBinder(
            WithdrawMainItem::class.java,
            AIWithdrawMainBinder(),
            null
        )
        adapter.addItemBinder(
            RobotShareItem::class.java,
            AiRobotShareBinder(),
            null
        )
    }

    fun setWithdrawType(type: Int) {
        withdrawType = type
    }

    fun setAccount(value: String) {
        account = value
    }

    fun setRealName(value: String) {
        realName = value
    }

    /**
     * Sets both manual fields in one call; realName is only checked for being non-blank and is
     * never sent.
     */
    fun setAccountInfo(acc: String, name: String) {
        account = acc
        realName = name
    }

    /**
     * 提交提现
     */
    fun submitWithdraw() {
        // The cast assumes the presenter uses an AppAdapter; with no WithdrawMainItem in the data,
        // the method returns without any toast.
        val adapter = presenter.adapter as AppAdapter
        val main =
            adapter.data.filterIsInstance<WithdrawMainItem>().firstOrNull() ?: return

        if (!main.isAuthed) {
            Toaster.showToast(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }

        // 校验账户
        val acc = if (withdrawType == 0) {
            if (!main.isBound) {
                Toaster.showToast(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                return
            }
            main.accountNo
        } else {
            if (account.isBlank()) {
                Toaster.showToast(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                return
            }
            if (realName.isBlank()) {
                Toaster.showToast(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                return
            }
            account
        }

        lifecycleScope.launch {
            showActionLoading()
            // If ok is false, the spinner is hidden and the screen stays open with nothing else
            // shown.
            val ok = WithdrawRepository.withdraw(withdrawType, acc)
            hideActionLoading()
            if (ok) {
                Toaster.showToast(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                startActivity(Intent(this@AiWithdrawActivity, AiWithdrawRecordActivity::class.java))
                // Finishing after opening the record screen means Back does not return to a form
                // that was already submitted.
                finish()
            }
        }
    }

    /**
     * 绑定账号
     */
    override fun bindAccount(acc: String) {
        lifecycleScope.launch {
            // An empty result stops here with a toast, so no network call is made.
            if (acc.isEmpty()) {
                Toaster.showToast(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                return@launch
            }
            val response = AiRepository.bindAccount(acc)
            if (response.code == 200) {
                Toaster.showToast(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // The reload omits showLoading so the list refreshes in place and picks up the new
                // bound state.
                startLoad(this@AiWithdrawActivity.loadRequest())
            } else {
                // The server message is appended to the failure toast.
                Toaster.showToast(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + response.message)
            }
        }
    }

    /**
     * 检查登录状态并发起微信授权
     */
    fun checkAndWithdraw() {
        // Login is checked before WeChat installation, so a logged-out user sees only the login
        // toast.
        if (!WithdrawRepository.isLogin()) {
            Toaster.showToast(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }
        if (!wxApi.isWechatInstalled()) {
            Toaster.showToast(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }
        wxApi.authorize()
        // 授权结果经 WechatBindCallback 回调到 bindAccount
    }

    override fun getRecyclerView(): RecyclerView {
        return binding.rv
    }

    override fun createItemDecoration(context: Context): RecyclerView.ItemDecoration? {
        return object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                position: Int,
                parent: RecyclerView
            ) {
                // The first row gets no inset; every later row gets 12 dp on its left and right
                // and none vertically.
                if (position > 0) {
                    outRect.set(
                        DisplayUtils.dpToPx(12.0),
                        0,
                        DisplayUtils.dpToPx(12.0),
                        0
                    )
                }
            }
        }
    }
}
