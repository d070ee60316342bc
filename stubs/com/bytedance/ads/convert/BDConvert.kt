package com.bytedance.ads.convert

import android.app.Activity
import android.content.Context

/**
 * Stand-in for ByteDance's conversion SDK (BDConvert), an ad attribution service that can't be had here: it takes
 * the app's init and reports nothing.
 */
object BDConvert {

    fun init(context: Context, activity: Activity) {
    }
}
