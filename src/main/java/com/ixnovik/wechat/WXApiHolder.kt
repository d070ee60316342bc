package com.ixnovik.wechat

import android.content.Context
import app.wechat.WeChatAuthCallback
import app.wechat.WeChatApi as WeChatHelper
import com.tencent.mm.opensdk.openapi.IWXAPI
import java.lang.ref.WeakReference

class WXApiHolder(context: Context, appId: String, val callback: WeChatAuthCallback) {
    private val wxApi: IWXAPI = WeChatHelper.createApiSimple(context, appId)

    companion object {
        var wxApiRef: WeakReference<IWXAPI>? = null
        var callbackRef: WeakReference<WeChatAuthCallback>? = null
    }

    fun register() {
        wxApiRef = WeakReference(wxApi)
        callbackRef = WeakReference(callback)
        WeChatHelper.sendAuthRequest(wxApi)
    }
    fun isRegistered() = WeChatHelper.isWeChatInstalled(wxApi)
}
