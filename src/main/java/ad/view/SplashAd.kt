/*
 * Wraps RealOpenAd: show starts the load, the show callback sets a flag, and the end callback uses
 * that flag to decide whether onFailed runs.
 */
package ad.view

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import com.quatatec.ad.real.RealOpenAd

/**
 * The splash ad that the splash and hot-start screens show: RealOpenAd's TopOn splash in [container].
 * [onFailed] runs when the splash ends without an ad shown; [onFinish] runs when it ends either way.
 */
class SplashAd(
    activity: ComponentActivity,
    slotId: String,
    container: ViewGroup,
    onFailed: () -> Unit,
    onFinish: () -> Unit
) {
    private var shown = false
    /**
     * onFailed always runs before onFinish.
     */
    private val splash = RealOpenAd(activity, slotId, container, { shown = true }) {
        if (!shown) onFailed()
        onFinish()
    }

    fun show() = splash.loadAd()
}
