/*
 * Binds one robot share row from a RobotShareItem: header, user, date, message, two tappable
 * images, a detail line with two colored parts, and a star counter. Tapping the star changes the
 * item, redraws the counter through updateStarUI and starts playStarAnima on a separate view. The
 * binder has one mStarAnim field for all the rows it binds, so binding any row cancels the star
 * animation that is running.
 */
package com.obrato.hb.ddfg.ai.ui.home

import adapter.AppViewBindingBinder
import model.RobotShareItem
import app.text.setThrottledClickListener
import app.text.setForegroundColor
import app.text.DisplayUtils
import app.text.ViewUtils
import android.animation.Animator
import android.animation.ObjectAnimator
import android.text.SpannableString
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.obrato.extension.loadImage
import com.obrato.hb.ddfg.ai.R
import com.obrato.hb.ddfg.ai.databinding.AiItemRobotShareBinding
import codec.StringDecoder
import app.time.DateTimeUtils

class AiRobotShareBinder : AppViewBindingBinder<RobotShareItem, AiItemRobotShareBinding>() {
    /**
     * Holds the last started star animation so that a new tap or any rebind can cancel it.
     */
    private var mStarAnim: Animator? = null
    private fun playStarAnima(view: View) {
        // Cancelling an Animator also calls onAnimationEnd, which hides the view that the old
        // animation was moving.
        mStarAnim?.cancel()

        val propertyName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Moves the view from 0 to minus 18 dp over 500 ms. At 3 px per dp, it ends at -54 px.
        ObjectAnimator.ofFloat(
            view,
            propertyName,
            0f,
            -DisplayUtils.dpToPxInt(18).toFloat()
        ).apply {
            duration = 500L
            // The first listener shows the view when the animation starts and the second hides it
            // when it ends, so the view is visible only while it moves.
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    view.isVisible = true
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    view.isVisible = false
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }.run {
            mStarAnim = this
            start()
        }
    }

    private fun updateStarUI(item: RobotShareItem, view: TextView) {
        view.text = item.starCount.toString()
        // The icon goes on the start side, and the zeros leave the top, end and bottom sides with
        // no drawable.
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(
            if (item.starred) R.mipmap.ic_star_on
            else R.mipmap.ic_star_off,
            0,
            0,
            0
        )
    }

    override fun convert(
        holder: QuickViewBindingItemBinder.BinderVBHolder<AiItemRobotShareBinding>,
        data: RobotShareItem
    ) {
        // A recycled row could otherwise keep animating a view that now shows another item.
        mStarAnim?.cancel()
        holder.viewBinding.run {
            groupTitle.isVisible = data.showGroupTitle
            tvSum.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + data.sum

            tvFooter.isVisible = data.showFooter

            ivAvatar.loadImage(data.avatarUrl)
            tvUser.text = data.userName
            tvRobotCount.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + data.robotCount +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            tvDate.text = DateTimeUtils.formatTimestamp(data.date)

            tvMsg.text = data.message

            ivLeft.setImageResource(data.leftImage)
            // The listeners are set again on every bind, so each one captures the item this row
            // shows now.
            ivLeft.setThrottledClickListener {
                AiPhotoViewActivity.start(
                    context,
                    data.leftImage
                )
            }

            ivRight.setImageResource(data.rightImage)
            ivRight.setThrottledClickListener {
                AiPhotoViewActivity.start(
                    context,
                    data.rightImage
                )
            }

            val effectStr = "${data.prefixText}${data.suffixText}" + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // The 元 character follows the unit value, so a unit of 30 gives "30元".
            val unit = "${data.unit}元"

            val spannable = SpannableString.valueOf(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + effectStr +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + unit
            )
            // The same effectStr and unit strings that are built into the text are passed to
            // setForegroundColor, both with the same color.
            tvDetail.text = spannable
                .setForegroundColor(effectStr, 0xFF007AFF.toInt())
                .setForegroundColor(unit, 0xFF007AFF.toInt())

            updateStarUI(data, tvStar)
            tvStar.setThrottledClickListener {
                // Starring works only once. Starred false with a count of 4 becomes starred true
                // with 5, and a later tap returns before changing anything.
                if (data.starred) return@setThrottledClickListener
                // The item itself is changed, so a later rebind of this row shows the new state
                // and count.
                data.starred = true
                data.starCount = data.starCount + 1
                updateStarUI(data, tvStar)
                playStarAnima(tvStarAnima)
            }
        }
    }

    override fun onViewBindingCreated(binding: AiItemRobotShareBinding) {
        super.onViewBindingCreated(binding)
        // This runs once for each created binding, not on each bind, so the 12 dp rounded outline
        // is set only once per view.
        ViewUtils.setRoundedOutline(binding.ivAvatar, DisplayUtils.dpToPxInt(12).toFloat())
    }
}
