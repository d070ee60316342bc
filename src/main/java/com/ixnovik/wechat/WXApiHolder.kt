/*
 * Wraps one IWXAPI and one auth callback, publishing both through weak static references that
 * LoginWXEntryActivity reads when WeChat replies.
 */
package com.ixnovik.wechat

import android.content.Context
import app.wechat.WeChatAuthCallback
import app.wechat.WeChatApi
import com.tencent.mm.opensdk.openapi.IWXAPI
import java.lang.ref.WeakReference

class WXApiHolder(context: Context, appId: String, val callback: WeChatAuthCallback) {
    private val wxApi: IWXAPI = WeChatApi.createApiSimple(context, appId)

    companion object {
        var wxApiRef: WeakReference<IWXAPI>? = null
        var callbackRef: WeakReference<WeChatAuthCallback>? = null
    }

    fun authorize() {
        // Set before sending, since the entry activity looks these up on the reply; a later
        // authorize call overwrites them.
        wxApiRef = WeakReference(wxApi)
        callbackRef = WeakReference(callback)
        WeChatApi.sendAuthRequest(wxApi)
    }
    fun isWechatInstalled() = WeChatApi.isWeChatInstalled(wxApi)
}
