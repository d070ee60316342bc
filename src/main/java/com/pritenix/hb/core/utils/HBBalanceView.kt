/*
 * Wraps the balance layout in a FrameLayout and exposes its withdraw button, its balance text and
 * the balance string, so callers can read and write the amount without touching the binding.
 */
package com.pritenix.hb.core.utils

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.solroto.hongbao_lite.databinding.HongbaoLiteBalanceViewBinding

/** The red-packet balance with its withdraw button, in the layout of [HongbaoLiteBalanceViewBinding]. */
class HBBalanceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated and attached to this view during construction, so the child views exist as soon as
     * any constructor returns.
     */
    @JvmField
    val binding: HongbaoLiteBalanceViewBinding =
        HongbaoLiteBalanceViewBinding.inflate(LayoutInflater.from(context), this, true)

    val tvWithdraw: View get() = binding.tvWithdraw
    val tvBalance: TextView get() = binding.tvBalance
    var balance: String
        get() = tvBalance.text.toString()
        set(value) { tvBalance.text = value }
}
