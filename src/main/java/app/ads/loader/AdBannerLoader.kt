package app.ads.loader

import android.view.ViewGroup
import com.quatatec.ad.SplashAdController

object AdBannerLoader {
    fun loadBanner(posId: String, container: ViewGroup) {
        SplashAdController(posId, container).show()
    }
}
