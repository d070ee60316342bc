/*
 * Debug screen whose buttons change app state directly: one stores a points value typed into the
 * text field, two switch the Alipay option on or off through IAPManager, and one unlocks robots
 * until the count reaches 200. Every tap is throttled and ends with a toast. Repository calls run
 * in lifecycleScope, so they are cancelled if the activity is destroyed.
 */
package com.obrato.hb.ddfg.ai.ui.debug

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import codec.StringDecoder
import com.obrato.hb.ddfg.ai.databinding.AiActDebugBinding
import com.solroto.base.binding.BindingActivity
import app.text.setThrottledClickListener
import app.text.toIntOrDefault
import kotlinx.coroutines.launch
import manager.IAPManager
import repository.PointsRepository
import repository.RobotRepository
import app.ads2.Toaster
import app.anim.createToolbar

class AiDebugActivity : BindingActivity<AiActDebugBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The toolbar is added as the first child of the root, ahead of the views the layout
        // already holds.
        binding.root.addView(createRootView(), 0)

        // 设置积分
        binding.btnSetPoints.setThrottledClickListener {
            // Unparseable input falls back to toIntOrDefault's default, and negatives are clamped,
            // so typing -5 stores 0.
            val points = binding.etName.text.toString().toIntOrDefault().coerceAtLeast(0)
            lifecycleScope.launch { PointsRepository.setPoints(points) }
            // The toast appears as soon as the coroutine is launched, before setPoints has
            // finished.
            Toaster.showToast(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
        // 显示支付宝
        binding.btnShowAlipay.setThrottledClickListener {
            IAPManager.instance.setAlipayEnabled(true)
            Toaster.showToast(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
        // 隐藏支付宝
        binding.btnHideAlipay.setThrottledClickListener {
            IAPManager.instance.setAlipayEnabled(false)
            Toaster.showToast(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
        // 解锁所有机器人（补足到 200 个）
        binding.btnUnlockAllRobot.setThrottledClickListener {
            lifecycleScope.launch {
                val robots = RobotRepository.getRobots()
                // With 180 robots, 20 unlock calls run one after another. With 200 or more, the
                // difference is zero or negative and nothing is unlocked.
                val unLockCount = 200 - robots.size
                if (unLockCount > 0) {
                    for (i in 0 until unLockCount) {
                        RobotRepository.unlockRobot()
                    }
                }
                Toaster.showToast(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            }
        }

    }

    fun createRootView(): View {
        return createToolbar(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

}
