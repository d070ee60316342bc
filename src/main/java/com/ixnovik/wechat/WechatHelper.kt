/*
 * Holds a WXApiHolder built from the context, app id and callback, and forwards the install check
 * and authorization to it.
 */
package com.ixnovik.wechat

import android.content.Context
import auth.WechatBindCallback

/**
 * 提现页的微信授权：检查是否安装微信，发起授权，结果回调到 [WechatBindCallback.bindAccount]
 */
class WechatHelper(context: Context, appId: String, callback: WechatBindCallback) {
    private val holder = WXApiHolder(context, appId, callback)

    fun isWechatInstalled() = holder.isWechatInstalled()

    fun authorize() = holder.authorize()
}
