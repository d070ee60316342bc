package com.tencent.mm.opensdk.modelmsg

import com.tencent.mm.opensdk.modelbase.BaseReq

/** Stand-in for the WeChat OpenSDK's SendMessageToWX: a share request (message and target scene). */
class SendMessageToWX {
    class Req : BaseReq() {
        var message: WXMediaMessage? = null
        var scene: Int = 0
    }
}
