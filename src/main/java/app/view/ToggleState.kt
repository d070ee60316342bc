/*
 * Immutable, serializable pairing of a visibility flag with an animation flag, with shared
 * instances for the visible and hidden cases.
 */
package app.view

import codec.StringDecoder
import java.io.Serializable

data class ToggleState(val visible: Boolean, val animated: Boolean = true) : Serializable {

    override fun toString(): String {
        return StringBuilder()
            .append(StringDecoder.getString(byteArrayOf(), byteArrayOf())).append(visible)
            .append(StringDecoder.getString(byteArrayOf(), byteArrayOf()))
            .append(animated).append(')').toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ToggleState) {
            return false
        }
        if (this.visible != other.visible) {
            return false
        }
        if (this.animated != other.animated) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Each flag counts as 1 or 0, so all four pairs hash differently: (true, true) gives 32,
        // (true, false) 31, (false, true) 1 and (false, false) 0.
        val i = (if (this.visible) 1 else 0) * 31
        return i + if (this.animated) 1 else 0
    }

    companion object {
        /**
         * Both shared instances are animated, and hidden() and visible() return these same objects
         * on every call.
         */
        val VISIBLE_STATE = ToggleState(true, true)
        val HIDDEN_STATE = ToggleState(false, true)

        fun hidden(): ToggleState {
            return HIDDEN_STATE
        }

        fun visible(): ToggleState {
            return VISIBLE_STATE
        }
    }
}
