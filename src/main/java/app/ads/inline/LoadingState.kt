package app.ads.inline

import java.io.Serializable

/**
 * Loading state of an action: loading or idle.
 */
data class LoadingState(val loading: Boolean) : Serializable {

    companion object {
        val IDLE = LoadingState(false)
        val LOADING = LoadingState(true)
    }
}
