/*
 * Holds a total and a list of red packet items, and derives display text and flags from the items'
 * withdraw configs; an item counts as enabled only when its config has enable equal to 1.
 */
package app.redpacket

import android.text.SpannableString
import app.text.setRelativeSize
import format.ValueFormatter

class RedPacketList(
    val total: Int,
    val list: List<RedPacketItem>

) {

    fun hasEnabledItem(): Boolean {
        return list.any { it.config?.enable == 1 }
    }

    fun getTotalText(): CharSequence {
        val textPrefix = "$total"
        // Float division keeps the fraction, e.g. total 12345 becomes 1.2345 before formatting.
        val textSuffix = "${ValueFormatter.formatValue((total / 10000f).toString())}"

        val spannable = SpannableString.valueOf(textPrefix + textSuffix)

        return spannable.setRelativeSize("", 0.5f).setRelativeSize("", 0.5f)
    }

    fun getStyledPrefix(): CharSequence {
        return if (hasEnabledItem()) {
            val unitYuan = ""
            SpannableString.valueOf(unitYuan).setRelativeSize(unitYuan, 0.8f)
        } else {
            ""
        }
    }

    fun getFirstEnabledAmount(): String {
        // When no item is enabled, the 0.0 fallback is returned as the text "0.0".
        return (list.find { it.config?.enable == 1 }?.config?.amount ?: 0.0).toString()
    }

    fun hasErrorCode(): Boolean {
        // True when any item's config carries exactly this error code; items without a config
        // never match.
        return list.any { it.config?.errorCode == 4030015 }
    }

}
