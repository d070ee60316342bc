package com.quatatec.ad

import com.kwad.sdk.api.KsCustomController

/** The app's privacy controller for the Kuaishou network (MadSdk.initAds). */
class KsAdCustomController : KsCustomController()
