/*
 * Cuts toward zero at two places: "3.149" gives "3.14", "-3.149" gives "-3.14", "5" gives "5.00",
 * and "abc" comes back unchanged.
 */
package format

import java.math.BigDecimal
import java.math.RoundingMode

/** Money amounts for display: two decimals, cut down (never rounded up); text that is no number stays as it is. */
object ValueFormatter {
    @JvmStatic
    fun formatValue(value: String): String =
        value.toBigDecimalOrNull()?.setScale(2, RoundingMode.DOWN)?.toPlainString() ?: value
}
