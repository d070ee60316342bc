/*
 * Decides whether a native ad is requested for one position and container. Each show call first
 * asks MadSdk.isAdReady() and passes the request to its NativeAdLoader only when that answer is
 * false.
 */
package com.quatatec.ad

import ad.nativeview.NativeAdLoader
import android.view.ViewGroup
import app.ads.BannerConfig

internal class NativeAdController(
    val posId: String, val container: ViewGroup, private val layoutId: Int = R.layout.layout_ad_compact
) {
    private val loader: NativeAdLoader = NativeAdLoader(posId, container, layoutId)
    private val emptyAd = BannerConfig(posId, container, layoutId)


    /**
     * The three show calls differ only in the size they hand the loader: width and height here,
     * width only in showDelayed, and none in show.
     */
    fun showAt(width: Int, height: Int) {
        if (MadSdk.isAdReady()) {
            // nothing is requested in this mode
        } else {
            loader.requestAd(width, height)
        }
    }

    fun show() {
        if (MadSdk.isAdReady()) {
            // nothing is requested in this mode
        } else {
            loader.requestAdOnLayout()
        }
    }


    fun showDelayed(width: Int) {
        if (MadSdk.isAdReady()) {
            // nothing is requested in this mode
        } else {
            loader.requestAdWithWidth(width)
        }
    }
}
