package com.tencent.mm.opensdk.modelbase

/** Stand-in for the WeChat OpenSDK's BaseResp: an answer WeChat hands back to the app. */
abstract class BaseResp {
    var errCode: Int = ErrCode.ERR_OK
    var errStr: String? = null
    var transaction: String? = null
    var openId: String? = null
    abstract val type: Int

    object ErrCode {
        const val ERR_OK = 0
    }
}
