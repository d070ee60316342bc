/*
 * Receives WeChat's reply after the user returns from WeChat and forwards it to the callback saved
 * by WXApiHolder.authorize. Both onCreate and onNewIntent pass the incoming intent to the saved
 * IWXAPI, which calls onResp or onReq; onResp reports a code and then closes the activity.
 */
package com.ixnovik.wechat

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import codec.StringDecoder
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * 微信登录回调 Activity。
 */
class LoginWXEntryActivity : Activity(), IWXAPIEventHandler {
    val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * 从 [WXApiHolder] 获取 IWXAPI 实例，用于处理微信回调。
     */
    val wxApi by lazy { WXApiHolder.wxApiRef?.get() }
    val callback by lazy { WXApiHolder.callbackRef?.get() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        wxApi?.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Log.d(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // Replaces the stored intent so later getIntent calls see this reply, not the launch one.
        setIntent(intent)
        wxApi?.handleIntent(intent, this)
    }

    /**
     * 微信会调用这个回调，通知授权结果。
     */
    override fun onResp(resp: BaseResp?) {
        Log.d(TAG, "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${resp?.errCode}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${resp?.errStr}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${resp?.openId}")
        // Only a successful SendAuth response yields a code; errors, cancellation and other
        // response types report an empty string.
        if (resp != null && resp.errCode == BaseResp.ErrCode.ERR_OK && resp.type == ConstantsAPI.COMMAND_SENDAUTH) {
            val code = (resp as SendAuth.Resp).code
            Log.d(TAG, "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$code")
            callback?.onAuthResult(code)
        } else {
            callback?.onAuthResult("")
        }
        // 登录完成后，直接退出这个中转 Activity
        finish()
    }

    override fun onReq(req: BaseReq?) {
        Log.d(TAG, "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${req?.openId}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${req?.transaction}")
    }
}
