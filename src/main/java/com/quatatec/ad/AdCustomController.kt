package com.quatatec.ad

import com.bytedance.sdk.openadsdk.TTCustomController

/** The app's privacy controller for the Pangle SDK itself (MadSdk.awaitSdkInit). */
class AdCustomController : TTCustomController()
