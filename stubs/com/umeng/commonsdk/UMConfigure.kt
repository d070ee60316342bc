package com.umeng.commonsdk

import android.content.Context
import com.umeng.commonsdk.listener.OnGetOaidListener

/**
 * Stand-in for Umeng's SDK setup (com.umeng.commonsdk.UMConfigure), which can't be had here.
 * It keeps the app key and channel it is given; a JVM has no OAID, so getOaid answers with none.
 */
object UMConfigure {
    const val DEVICE_TYPE_PHONE = 1

    var appKey: String? = null
        private set
    var channel: String? = null
        private set

    @JvmStatic
    fun preInit(context: Context, appKey: String, channel: String) {
        this.appKey = appKey
        this.channel = channel
    }

    /**
     * The context, deviceType and pushSecret are dropped and nothing is started, while Umeng's
     * init starts its SDK with them.
     */
    @JvmStatic
    fun init(context: Context, appKey: String, channel: String, deviceType: Int, pushSecret: String?) {
        preInit(context, appKey, channel)
    }

    @JvmStatic
    fun setLogEnabled(enabled: Boolean) {
    }

    @JvmStatic
    fun getOaid(context: Context, listener: OnGetOaidListener) {
        listener.onGetOaid(null)
    }
}
