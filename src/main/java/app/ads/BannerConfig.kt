package app.ads

import android.view.ViewGroup

/** A banner slot: placement, container and the layout its ad is drawn with. */
class BannerConfig(val posId: String, val container: ViewGroup, val layoutId: Int)
