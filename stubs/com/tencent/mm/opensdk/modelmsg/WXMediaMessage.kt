package com.tencent.mm.opensdk.modelmsg

/** Stand-in for the WeChat OpenSDK's WXMediaMessage: the shared content, its thumbnail and description. */
class WXMediaMessage {
    var mediaObject: Any? = null
    var thumbData: ByteArray? = null
    var description: String? = null
}
