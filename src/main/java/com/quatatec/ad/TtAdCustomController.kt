package com.quatatec.ad

import com.bytedance.sdk.openadsdk.TTCustomController

/** The app's privacy controller for the Pangle network of TopOn (MadSdk.initAds). */
class TtAdCustomController : TTCustomController()
