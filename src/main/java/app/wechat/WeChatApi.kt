/*
 * Thin helpers over the WeChat OpenSDK IWXAPI: create and register an api instance, check that
 * WeChat is installed, send an auth request, and share an image or text to a given scene. Each
 * send builds an SDK request object and hands it to sendReq. The auth scope and state and the
 * transaction prefixes are strings produced by StringDecoder.decode.
 */
package app.wechat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import codec.StringDecoder
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object WeChatApi {
    /**
     * 注册 微信 API
     */
    fun createApi(context: Context, appId: String): IWXAPI {
        // The third argument turns on the SDK's signature check; the app id is registered at once.
        val api = WXAPIFactory.createWXAPI(context, appId, true)
        api.registerApp(appId)
        // Each broadcast matching the decoded action makes the receiver register the same appId
        // again on this api instance.
        context.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                api.registerApp(appId)
            }
        }, IntentFilter(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        return api
    }

    /**
     * 注册 微信 API
     */
    fun createApiSimple(context: Context, appId: String): IWXAPI {
        // Unlike createApi, the factory gets a null app id, no broadcast receiver is set up, and
        // appId is only given to registerApp.
        val api = WXAPIFactory.createWXAPI(context, null)
        api.registerApp(appId)
        return api
    }

    /**
     * 是否安装微信
     */
    fun isWeChatInstalled(api: IWXAPI): Boolean {
        return api.isWXAppInstalled
    }

    /**
     * 发送授权请求
     */
    fun sendAuthRequest(api: IWXAPI) {
        val req = SendAuth.Req()
        req.scope = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        req.state = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // sendReq only dispatches the request; any auth result reaches the app outside this
        // method.
        api.sendReq(req)
    }

    /**
     * 分享图片
     */
    fun shareImage(api: IWXAPI, thumbBitmap: Bitmap, scene: Int, size: Int = 150) {
        val media = WXMediaMessage()
        media.mediaObject = WXImageObject(thumbBitmap)
        // The full bitmap is the shared image, and a scaled square copy becomes the thumbnail,
        // ignoring aspect ratio: a 300×600 image with the default size gives a 150×150 thumbnail.
        val target = Bitmap.createScaledBitmap(thumbBitmap, size, size, true)
        media.thumbData = target.toBytes(true)
        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        req.message = media
        req.scene = scene
        api.sendReq(req)
    }

    /**
     * 分享文本
     */
    fun shareText(api: IWXAPI, text: String, scene: Int) {
        val textObject = WXTextObject()
        textObject.text = text
        val message = WXMediaMessage()
        message.mediaObject = textObject
        // The shared text is also used as the message description.
        message.description = text
        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        req.message = message
        req.scene = scene
        api.sendReq(req)
    }

    fun buildTransaction(type: String?): String {
        // A null type gives an empty prefix; prefix "img" at 1000 ms gives "img1000", so two calls
        // with the same prefix in the same millisecond return equal strings.
        return (type ?: "") + System.currentTimeMillis()
    }
}
