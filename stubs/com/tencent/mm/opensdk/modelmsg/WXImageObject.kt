package com.tencent.mm.opensdk.modelmsg

import android.graphics.Bitmap

/** Stand-in for the WeChat OpenSDK's WXImageObject: a shared image. */
class WXImageObject(val bitmap: Bitmap)
