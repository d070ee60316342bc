/*
 * Builds a NativeAdController for one position and container and shows it at once, keeping no
 * state.
 */
package app.ads.loader

import android.view.ViewGroup
import com.quatatec.ad.NativeAdController

object AdBannerLoader {
    fun loadBanner(posId: String, container: ViewGroup) {
        NativeAdController(posId, container).show()
    }
}
