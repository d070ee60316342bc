package gift

import java.io.Serializable

/** A gift row: [type] 1 is money (a decimal amount), any other type coins (a whole number). */
data class GiftItem(val type: Int, val value: Number) : Serializable
