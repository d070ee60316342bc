package com.tencent.mm.opensdk.modelmsg

import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp

/** Stand-in for the WeChat OpenSDK's SendAuth: the sign-in request and its answer carrying the code. */
class SendAuth {
    class Req : BaseReq() {
        var scope: String? = null
        var state: String? = null
    }

    class Resp : BaseResp() {
        /**
         * Only the code is carried here, while the SDK's SendAuth.Resp also brings back the
         * request's state, among other fields.
         */
        var code: String = ""
        override val type: Int get() = ConstantsAPI.COMMAND_SENDAUTH
    }
}
