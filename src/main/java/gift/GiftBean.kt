/*
 * Serializable wrapper that exposes a gift item list as read-only.
 */
package gift

import java.io.Serializable

data class GiftBean(private val items: List<GiftItem>): Serializable {
    val list: List<GiftItem>
        get() = items
}
