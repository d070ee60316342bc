package com.obrato.hb.ddfg.ai.ui.debug

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import codec.StringDecoder
import com.obrato.hb.ddfg.ai.databinding.AiActDebugBinding
import com.solroto.base.binding.BindingActivity
import ext.singleClick
import app.text.toIntOrDefault
import kotlinx.coroutines.launch
import manager.IAPManager
import manager.PointsManager
import manager.RobotMgr
import toast.Toaster
import widget.createTitleBarView

class AiDebugActivity : BindingActivity<AiActDebugBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 设置积分
        getBinding().btnSetPoints.singleClick {
            val binding = getBinding()
            val ponits = binding.etName.text.toString().toIntOrDefault().coerceAtLeast(0)
            PointsManager.instance.setPoints(ponits)
            Toaster.show(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
        // 显示支付宝
        getBinding().btnShowAlipay.singleClick {
            IAPManager.instance.setAlipayEnabled(true)
            Toaster.show(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
        // 隐藏支付宝
        getBinding().btnHideAlipay.singleClick {
            IAPManager.instance.setAlipayEnabled(false)
            Toaster.show(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
        // 解锁所有机器人（补足到 200 个）
        getBinding().btnUnlockAllRobot.singleClick {
            lifecycleScope.launch {
                val robots = RobotMgr.instance.getRobots()
                val unLockCount = 200 - robots.size
                if (unLockCount > 0) {
                    for (i in 0 until unLockCount) {
                        RobotMgr.instance.unlockRobot()
                    }
                }
                Toaster.show(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            }
        }

    }

    override fun createRootView(): View {
        return createTitleBarView(this, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

}
