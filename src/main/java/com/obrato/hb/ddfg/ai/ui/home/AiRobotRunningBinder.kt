/*
 * Binds a RobotItem into a list row and drives the row's looping and one-shot animations. convert
 * fills the texts, type colour and icon from the running flag, stores the item as the root's tag,
 * and wires the row click to AIHomeFragment. On attach, that tag is read back; for running items
 * two endless animators start, plus a one-shot income animator once elapsedTime has reached
 * nextAnimTime. Animators are kept in three maps keyed by the holder's hash code so detach can
 * cancel them, which requires convert to run before attach.
 */
package com.obrato.hb.ddfg.ai.ui.home

import adapter.AppViewBindingBinder
import app.text.setThrottledClickListener
import app.text.DisplayUtils
import model.RobotItem
import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.obrato.hb.ddfg.ai.R
import com.obrato.hb.ddfg.ai.databinding.AiItemRobotRunningBinding
import codec.StringDecoder

/**
 * 机器人正常工作模块
 */
class AiRobotRunningBinder : AppViewBindingBinder<RobotItem, AiItemRobotRunningBinding>() {
    /**
     * Keyed by holder.hashCode(), so a reattached holder overwrites its previous entry rather than
     * adding one.
     */
    private val animaAnimators = mutableMapOf<Int, Animator>()
    private val anima2Animators = mutableMapOf<Int, Animator>()
    private val incomeAnimators = mutableMapOf<Int, Animator>()
    override fun convert(
        holder: BinderVBHolder<AiItemRobotRunningBinding>,
        data: RobotItem
    ) {
        holder.viewBinding.apply {
            // onViewAttachedToWindow reads this tag back; without it, attach returns early and no
            // animation starts.
            root.setTag(R.id.tagItem, data)
            tvTitle.text = data.title
            tvDesc.text = data.desc
            tvLimit.visibility = if (!data.isRunning) View.VISIBLE else View.GONE
            // Text is set only for running items with positive income, e.g. income 5 gives "+5"
            // plus the decoded suffix; otherwise it stays empty, and playIncomeAnima will not show
            // a blank view.
            tvIncome.text = if (data.isRunning && data.income > 0) "+${data.income}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}" else ""

            if (data.isRunning) {
                ivAnima2.setImageResource(R.mipmap.ic_anima_on)
                tvType.setTextColor(0xFF333333.toInt())
                tvType.text = data.typeName
            } else {
                ivAnima2.setImageResource(R.mipmap.ic_anima_off)
                tvType.setTextColor(0xFFFF3B30.toInt())
                tvType.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

            // The cast throws ClassCastException if the page interface is not an AIHomeFragment.
            holder.itemView.setThrottledClickListener {
                (getPageInterface() as AIHomeFragment).onIncomeDetailClick(data.id, data.title)
            }
        }
    }

    /**
     * Runs 0 to 360 every 800 ms, restarting forever with a linear interpolator so each loop joins
     * the next without easing; the caller must cancel it.
     */
    private fun playRotationAnima(view: View): Animator {
        val anima = ObjectAnimator.ofFloat(view, StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0f, 360f)
        anima.duration = 800
        anima.repeatMode = ValueAnimator.RESTART
        anima.repeatCount = ValueAnimator.INFINITE
        anima.interpolator = LinearInterpolator()
        anima.start()
        return anima
    }

    /**
     * Moves the view from 0 to 18dp upward over 500 ms, showing it at start only when its text is
     * non-blank.
     */
    private fun playIncomeAnima(view: TextView): Animator {
        val anima =
            ObjectAnimator.ofFloat(view, StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0f, -DisplayUtils.dpToPxInt(18).toFloat())
        anima.duration = 500
        anima.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                if (view.text.toString().isNotBlank()) {
                    view.visibility = View.VISIBLE
                }
            }

            override fun onAnimationEnd(animation: Animator) { }

            override fun onAnimationCancel(animation: Animator) { }

            override fun onAnimationRepeat(animation: Animator) { }
        })
        anima.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) { }

            // Hiding at the end makes the income pop appear once per play.
            override fun onAnimationEnd(animation: Animator) { view.visibility = View.GONE }

            override fun onAnimationCancel(animation: Animator) { }

            override fun onAnimationRepeat(animation: Animator) { }

        })
        anima.start()
        return anima
    }

    override fun onViewAttachedToWindow(holder: BinderVBHolder<AiItemRobotRunningBinding>) {
        super.onViewAttachedToWindow(holder)
        // as? yields null for a missing or foreign tag, and attach then does nothing.
        val data = holder.viewBinding.root.getTag(R.id.tagItem) as? RobotItem ?: return
        if (data.isRunning) {
            animaAnimators[holder.hashCode()] = playRotationAnima(holder.viewBinding.ivAnima)
            anima2Animators[holder.hashCode()] = playRotationAnima(holder.viewBinding.ivAnima2)
            if (data.elapsedTime >= data.nextAnimTime) {
                // Stamping nextAnimTime before playing means the pop repeats only after
                // elapsedTime catches up to that new value.
                data.nextAnimTime = System.currentTimeMillis() + 1
                incomeAnimators[holder.hashCode()] = playIncomeAnima(holder.viewBinding.tvIncome)
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: BinderVBHolder<AiItemRobotRunningBinding>) {
        super.onViewDetachedFromWindow(holder)
        // Only cancels; map entries stay until the same holder attaches again.
        animaAnimators[holder.hashCode()]?.cancel()
        anima2Animators[holder.hashCode()]?.cancel()
        incomeAnimators[holder.hashCode()]?.cancel()
    }
}
