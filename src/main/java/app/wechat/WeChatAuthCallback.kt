/*
 * A single callback that receives a WeChat authorization result code.
 */
package app.wechat

/**
 * 微信授权结果回调：[code] 为授权码，失败时为空串
 */
interface WeChatAuthCallback {
    fun onAuthResult(code: String)
}
