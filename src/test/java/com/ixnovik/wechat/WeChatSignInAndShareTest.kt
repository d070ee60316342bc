/*
 * Checks WXApiHolder and WeChatApi against WeChatStandIn, which records the requests it receives
 * and has an installed switch. Sign-in sends a SendAuth.Req, then the started activity is resolved
 * through the manifest to LoginWXEntryActivity. Creating that activity delivers a code to the
 * callback and finishes it. Sharing builds SendMessageToWX requests whose scene, media object and
 * thumbnail are checked. With WeChat absent, nothing is sent, started or delivered.
 */
package com.ixnovik.wechat

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.wechat.WeChatAuthCallback
import app.wechat.WeChatApi
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mm.opensdk.openapi.WeChatStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** WeChat sign-in and share through the OpenSDK stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WeChatSignInAndShareTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Every code the callback receives, in order.
     */
    private val codes = mutableListOf<String>()
    private val callback = object : WeChatAuthCallback {
        override fun onAuthResult(code: String) { codes += code }
    }

    @Before
    fun reset() {
        WeChatStandIn.installed = true
        // Each test starts with WeChat installed and no recorded requests; the last test turns
        // installed off.
        WeChatStandIn.received.clear()
    }

    @Test
    fun authCodeComesBackThroughTheEntryActivityToTheWaitingCallback() {
        val holder = WXApiHolder(app, "wx-app", callback)
        assertTrue(holder.isWechatInstalled())
        holder.authorize()
        // authorize() sends exactly one request, and it is a SendAuth.Req.
        assertTrue(WeChatStandIn.received.single() is SendAuth.Req)

        // WeChat calls <package>.wxapi.WXEntryActivity: the manifest's alias leads it to LoginWXEntryActivity.
        val call = shadowOf(app).nextStartedActivity
        val target = app.packageManager.resolveActivity(call, 0)!!.activityInfo.targetActivity
        assertEquals(LoginWXEntryActivity::class.java.name, target)
        // create() alone is enough: the entry activity hands the code to the callback and finishes
        // there.
        val entry = Robolectric.buildActivity(LoginWXEntryActivity::class.java, call).create().get()

        assertEquals(1, codes.size)
        assertTrue(codes[0].isNotEmpty())
        assertTrue(entry.isFinishing)
    }

    @Test
    fun shareImageAndTextBuildTheRequestsWeChatReceives() {
        val api = WXAPIFactory.createWXAPI(app, null)
        // A 400 x 300 image, whose thumbnail decodes back at a width of 150.
        val image = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)
        WeChatApi.shareImage(api, image, 1)
        WeChatApi.shareText(api, "hello", 0)

        // The requests come in call order, so the image request comes first and the text request
        // second.
        val (imageReq, textReq) = WeChatStandIn.received.map { it as SendMessageToWX.Req }
        assertEquals(1, imageReq.scene)
        // The same bitmap object is sent, not a copy.
        assertTrue((imageReq.message!!.mediaObject as WXImageObject).bitmap === image)
        val thumb = imageReq.message!!.thumbData!!
        assertEquals(150, BitmapFactory.decodeByteArray(thumb, 0, thumb.size).width)
        assertEquals(0, textReq.scene)
        assertEquals("hello", (textReq.message!!.mediaObject as WXTextObject).text)
        assertEquals("hello", textReq.message!!.description)
    }

    @Test
    fun withWeChatAbsentNothingIsSentAndNoCodeComes() {
        WeChatStandIn.installed = false
        val holder = WXApiHolder(app, "wx-app", callback)
        assertFalse(holder.isWechatInstalled())
        holder.authorize()
        assertTrue(WeChatStandIn.received.isEmpty())
        // Nothing is started, so no entry activity could run to deliver a code.
        assertNull(shadowOf(app).nextStartedActivity)
        assertTrue(codes.isEmpty())
    }

}
