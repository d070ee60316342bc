/*
 * Routes every authorization result code straight to bindAccount.
 */
package auth

import app.wechat.WeChatAuthCallback

/**
 * 微信绑定回调：授权码经 [bindAccount] 交给调用方
 */
interface WechatBindCallback : WeChatAuthCallback {
    fun bindAccount(acc: String)

    override fun onAuthResult(code: String) = bindAccount(code)
}
