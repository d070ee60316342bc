/*
 * Creates Notification.Builder instances across API levels. On Android 8.0 and above,
 * createBuilder first registers a notification channel through createChannel and binds the builder
 * to that channel id. Older versions use the constructor without a channel.
 */
package app.buildinfo

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

object NotificationHelper {

    /**
     * 创建通知的Builder,8.0及以上会先创建通知渠道
     * @param context 上下文
     * @param channelId 通知渠道id
     * @param channelName 通知渠道名称
     * @param importance 通知优先级
     */
    @SuppressLint("InlinedApi")
    @JvmStatic
    @JvmOverloads
    fun createBuilder(
        context: Context,
        channelId: String,
        channelName: String,
        importance: Int = NotificationManager.IMPORTANCE_DEFAULT
    ): Notification.Builder {
        // From API 26 a notification posted to a channel that does not exist is not shown, so the
        // channel is created before the builder.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(context, channelId, channelName, importance)
            Notification.Builder(context, channelId)
        } else {
            Notification.Builder(context)
        }
    }

    /**
     * TargetApi only silences lint, so callers outside createBuilder must check SDK_INT
     * themselves.
     */
    @TargetApi(Build.VERSION_CODES.O)
    @JvmStatic
    fun createChannel(
        context: Context,
        channelId: String,
        channelName: String,
        importance: Int
    ) {
        val channel = NotificationChannel(channelId, channelName, importance)
        val nm: NotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Registering an id that already exists does not add a second channel, so createBuilder
        // can call this every time.
        nm.createNotificationChannel(channel)
    }
}
