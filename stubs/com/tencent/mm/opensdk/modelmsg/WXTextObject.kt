package com.tencent.mm.opensdk.modelmsg

/** Stand-in for the WeChat OpenSDK's WXTextObject: a shared text. */
class WXTextObject {
    var text: String? = null
}
