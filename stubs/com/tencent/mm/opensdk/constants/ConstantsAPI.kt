package com.tencent.mm.opensdk.constants

/** Stand-in for the WeChat OpenSDK's ConstantsAPI: the command type of an auth answer. */
object ConstantsAPI {
    const val COMMAND_SENDAUTH = 1
}
