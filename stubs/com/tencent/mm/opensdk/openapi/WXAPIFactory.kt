package com.tencent.mm.opensdk.openapi

import android.content.Context
import android.content.Intent
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelmsg.SendAuth
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stand-in for the WeChat OpenSDK's WXAPIFactory. No WeChat app is here: the API it makes is [StandInWXAPI].
 */
object WXAPIFactory {
    @JvmStatic
    @JvmOverloads
    fun createWXAPI(context: Context, appId: String?, checkSignature: Boolean = false): IWXAPI =
        StandInWXAPI(context.applicationContext)
}

/**
 * The stand-in's WeChat: "installed" unless a test sets [installed] to false; it keeps every request
 * it receives in [received].
 */
object WeChatStandIn {
    @Volatile
    var installed = true
    val received: MutableList<BaseReq> = CopyOnWriteArrayList()
}

/**
 * Records each request; answers an auth request as WeChat does, by starting the app's
 * `<package>.wxapi.WXEntryActivity` with a fresh code, which [handleIntent] hands to the handler.
 * With WeChat absent, [sendReq] returns false and nothing is received.
 */
private class StandInWXAPI(private val context: Context) : IWXAPI {
    override val isWXAppInstalled: Boolean get() = WeChatStandIn.installed

    override fun registerApp(appId: String?): Boolean = WeChatStandIn.installed

    override fun sendReq(req: BaseReq): Boolean {
        if (!WeChatStandIn.installed) return false
        WeChatStandIn.received += req
        // WeChat answers only after the user confirms in it, and hands back a share's result too;
        // here only an auth request is answered, at once, with a random UUID as its code.
        if (req is SendAuth.Req) {
            context.startActivity(
                Intent().setClassName(context.packageName, context.packageName + ".wxapi.WXEntryActivity")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(EXTRA_CODE, UUID.randomUUID().toString())
                    .putExtra(EXTRA_TRANSACTION, req.transaction)
            )
        }
        return true
    }

    override fun handleIntent(intent: Intent?, handler: IWXAPIEventHandler): Boolean {
        val code = intent?.getStringExtra(EXTRA_CODE) ?: return false
        handler.onResp(SendAuth.Resp().also {
            it.code = code
            it.transaction = intent.getStringExtra(EXTRA_TRANSACTION)
        })
        return true
    }

    companion object {
        const val EXTRA_CODE = "wechat_stand_in.code"
        const val EXTRA_TRANSACTION = "wechat_stand_in.transaction"
    }
}
