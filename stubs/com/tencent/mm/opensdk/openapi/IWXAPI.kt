package com.tencent.mm.opensdk.openapi

import android.content.Intent
import com.tencent.mm.opensdk.modelbase.BaseReq

/** Stand-in for the WeChat OpenSDK's IWXAPI: the app's handle on WeChat. */
interface IWXAPI {
    val isWXAppInstalled: Boolean
    fun registerApp(appId: String?): Boolean
    fun sendReq(req: BaseReq): Boolean
    fun handleIntent(intent: Intent?, handler: IWXAPIEventHandler): Boolean
}
