package app.view

import codec.StringDecoder
import java.io.Serializable

data class StyleState(val mode: Int, val label: String? = null) : Serializable {

    override fun toString(): String {
        return StringBuilder()
            .append(StringDecoder.getString(byteArrayOf(), byteArrayOf())).append(mode)
            .append(StringDecoder.getString(byteArrayOf(), byteArrayOf()))
            .append(label).append(')').toString()
    }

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
        return (mode.hashCode() * 31) + (label?.hashCode() ?: 0)
    }

    companion object {
        const val MODE_SHOWN = 1
        const val MODE_HIDDEN = 0
        const val MODE_FADING = 2
        const val MODE_SLIDING = 3
        
        val SHOWN = StyleState(1, null as String?)
        val HIDDEN = StyleState(0, null as String?)
        val FADING = StyleState(2, null as String?)
        val SLIDING = StyleState(3, null as String?)
        
        fun shown(): StyleState {
            return SHOWN
        }

        fun hidden(): StyleState {
            return HIDDEN
        }

        fun fading(): StyleState {
            return FADING
        }

        fun sliding(): StyleState {
            return SLIDING
        }
    }
}
