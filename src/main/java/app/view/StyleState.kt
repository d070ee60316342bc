/*
 * Immutable, serializable pairing of a mode number with an optional label, with one shared
 * label-free instance for each of the four mode constants.
 */
package app.view

import codec.StringDecoder
import java.io.Serializable

data class StyleState(val mode: Int, val label: String? = null) : Serializable {

    /**
     * Joins decoded text pieces with the mode and the label, then closes with ')'.
     */
    override fun toString(): String {
        return StringBuilder()
            .append(StringDecoder.getString(byteArrayOf(), byteArrayOf())).append(mode)
            .append(StringDecoder.getString(byteArrayOf(), byteArrayOf()))
            .append(label).append(')').toString()
    }

    /**
     * Two states are equal when mode and label both match, so StyleState(MODE_LOADED) equals
     * LOADED even though they are different objects.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is StyleState) {
            return false
        }
        if (this.mode != other.mode) {
            return false
        }
        if (this.label != other.label) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // A null label adds 0: for LOADED this gives 2 * 31 + 0 = 62.
        return (mode.hashCode() * 31) + (label?.hashCode() ?: 0)
    }

    companion object {
        const val MODE_LOADING = 1
        const val MODE_IDLE = 0
        const val MODE_LOADED = 2
        const val MODE_ERROR = 3
        
        /**
         * The shared instances have no label, and the factory functions below return these same
         * objects on every call.
         */
        val LOADING = StyleState(MODE_LOADING, null)
        val IDLE = StyleState(MODE_IDLE, null)
        val LOADED = StyleState(MODE_LOADED, null)
        val ERROR = StyleState(MODE_ERROR, null)
        
        fun loading(): StyleState {
            return LOADING
        }

        fun idle(): StyleState {
            return IDLE
        }

        fun loaded(): StyleState {
            return LOADED
        }

        fun error(): StyleState {
            return ERROR
        }
    }
}
