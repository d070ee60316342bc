package com.tencent.mm.opensdk.modelbase

/** Stand-in for the WeChat OpenSDK's BaseReq: a request sent to WeChat. */
open class BaseReq {
    var transaction: String? = null
    var openId: String? = null
}
