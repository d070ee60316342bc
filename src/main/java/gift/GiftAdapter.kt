/*
 * Binds each gift item into a list row, showing a bold "+value" label and an icon chosen by the
 * item's type. Type 1 shows the formatted decimal value with the money icon. Any other type shows
 * the value converted with toInt, with the coin icon.
 */
package gift

import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.StyleSpan
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hb.ddfg.R
import format.ValueFormatter
import app.text.setRelativeSize
import app.text.setSpanOnFirstMatch
import java.math.BigDecimal

class GiftAdapter : BaseQuickAdapter<GiftItem, BaseViewHolder>(R.layout.hb_item_gift, null) {

    override fun convert(holder: BaseViewHolder, item: GiftItem) {
        val valueView = holder.getView<TextView>(R.id.tv_gift_value)
        val imageView = holder.getView<ImageView>(R.id.iv_gift_icon)
        val value = if (item.type == 1) formatDecimal(ValueFormatter.formatValue(item.value.toString())) else item.value.toInt().toString()
        val unit = if (item.type == 1) "" else ""
        val spannable = SpannableString.valueOf("+" + value + unit)
        spannable.setSpanOnFirstMatch(value, StyleSpan(Typeface.BOLD))
        spannable.setRelativeSize(unit, 0.5f)
        valueView.text = spannable
        val drawable =
            if (item.type == 1) R.mipmap.hb_gift_money else R.mipmap.hb_gift_coin
        imageView.setImageResource(drawable)
    }

    /**
     * Removes trailing zeros without using scientific notation, so "2.50" becomes "2.5" and "100"
     * stays "100". A non-numeric string makes BigDecimal throw.
     */
    private fun formatDecimal(value: String): String {
        return BigDecimal(value).stripTrailingZeros().toPlainString()
    }
}
