package com.obrato.hb.ddfg.ai.ui.withdraw

import loading.create
import toast.Toaster
import ext.click
import ext.DimenUtils
import robot.RobotShareItem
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
import config.ConfigProvider
import kotlinx.coroutines.launch
import auth.WechatBindCallback
import codec.StringDecoder
import repository.AiRepository
import repository.WithdrawRepository

class AiWithdrawActivity : LceActivity<AiWithdrawVM, AiActWithdrawBinding>(),
    WechatBindCallback {

    val wxApi by lazy {
        WechatHelper(this, ConfigProvider.current().wxAppId(), this)
    }

    // 为 0 时使用已绑定的账号，否则使用手动填写的信息
    private var withdrawType = 0
    private var account = ""
    private var realName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        getBinding().ivBack.click {
            finish()
        }

        getBinding().tvRecord.click {
            startActivity(Intent(this, AiWithdrawRecordActivity::class.java))
        }

        load(create(showLoading = true))
    }

    override fun initImmersionBar(immersionBar: ImmersionBar?) {
        immersionBar?.apply {
            LiLI1I(false)?.apply {
                i丨.iLlI丨1丨丨 = 0
                i丨.丨丨l丨丨ll = 0
            }?.LlillI(false)?.init()
        }
    }

    override fun registerBinders(adapter: AppAdapter) {
        adapter.register(
            WithdrawMainItem::class.java,
            AIWithdrawMainBinder(),
            null
        )
        adapter.register(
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

    fun setAccountInfo(acc: String, name: String) {
        account = acc
        realName = name
    }

    /**
     * 提交提现
     */
    fun submitWithdraw() {
        val adapter = getLceHelper().getAdapter() as AppAdapter
        val main =
            adapter.getItems().filterIsInstance<WithdrawMainItem>().firstOrNull() ?: return

        if (!main.isAuthed) {
            Toaster.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }

        // 校验账户
        val acc = if (withdrawType == 0) {
            if (!main.isBound) {
                Toaster.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                return
            }
            main.accountNo
        } else {
            if (account.isBlank()) {
                Toaster.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                return
            }
            if (realName.isBlank()) {
                Toaster.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                return
            }
            realName
        }

        lifecycleScope.launch {
            showLoadingDialog()
            val ok = WithdrawRepository.withdraw(withdrawType, acc)
            hideLoadingDialog()
            if (ok) {
                Toaster.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                startActivity(Intent(this@AiWithdrawActivity, AiWithdrawRecordActivity::class.java))
                finish()
            }
        }
    }

    /**
     * 绑定账号
     */
    override fun bindAccount(acc: String) {
        lifecycleScope.launch {
            if (acc.isEmpty()) {
                Toaster.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                return@launch
            }
            var response = AiRepository.bindAccount(acc)
            if (response.code == 200) {
                Toaster.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                load(this@AiWithdrawActivity.create())
            } else {
                Toaster.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + response.message)
            }
        }
    }

    /**
     * 检查登录状态并发起微信授权
     */
    fun checkAndWithdraw() {
        if (!WithdrawRepository.isLogin()) {
            Toaster.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }
        if (!wxApi.isWechatInstalled()) {
            Toaster.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }
        wxApi.authorize()
        // 授权结果经 WechatBindCallback 回调到 bindAccount
    }

    override fun getRecyclerView(): RecyclerView {
        return getBinding().rv
    }

    override fun onCreateItemDecoration(context: Context): RecyclerView.ItemDecoration? {
        return object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                position: Int,
                parent: RecyclerView
            ) {
                if (position > 0) {
                    outRect.set(
                        DimenUtils.dpToPx(12.0),
                        0,
                        DimenUtils.dpToPx(12.0),
                        0
                    )
                }
            }
        }
    }
}
