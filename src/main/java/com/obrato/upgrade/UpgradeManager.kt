/*
 * Checks a remote channel configuration for a newer build of this app, downloads the APK it points
 * to, verifies the file and shows an upgrade dialog on the top activity. init stores the
 * ChannelProvider, starts one check and registers a resume callback that starts another check on
 * every activity resume; checkUpdateInBackground runs a manual check that ignores the day
 * interval. Every check runs on the IO dispatcher inside updateMutex, so at most one check or
 * download is in flight at a time. Results reach the caller's callback on the main thread through
 * callOnMain.
 */
package com.obrato.upgrade

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider

import app.buildinfo.ActivityHelper
import codec.StringDecoder
import app.crypto.DigestHexUtil
import app.lifecycle.ChannelProvider
import app.lifecycle.ResumeCallback
import app.text.toIntOrDefault
import app.lifecycle2.ActivityTracker

import com.tencent.mmkv.MMKV

import java.io.File
import java.io.FileOutputStream

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

import okhttp3.OkHttpClient
import okhttp3.Request

internal object UpgradeManager {
    /**
     * Read only by log; init sets it.
     */
    private var debugEnabled = false
    /**
     * Checks queued by resumes, by init and by checkUpdateInBackground wait here, so a resume
     * during a long download starts its check only after the running one finishes.
     */
    private val updateMutex = Mutex()
    /**
     * Must be set by init before any check runs, otherwise accessing it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var config: ChannelProvider

    /**
     * MMKV is initialised with the application on the first access of lastCheckTime, not at init.
     */
    private val mmkv: MMKV by lazy {
        MMKV.initialize(ActivityHelper.getApplication())
        MMKV.mmkvWithID(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    /**
     * Epoch milliseconds; an unset key reads as 0, so the interval computed in checkUpdate is very
     * large and the day gate passes.
     */
    var lastCheckTime: Long
        get() {
            return mmkv.getLong(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), 0
            )
        }
        set(time) {
            putLastCheckTime(time)
        }

    /**
     * Writes under the same key the lastCheckTime getter reads.
     */
    fun putLastCheckTime(time: Long) {
        mmkv.putLong(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ), time
        )
    }

    fun installApk(context: Context, apkFile: File) {
        try {
            val installIntent = Intent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // FLAG_ACTIVITY_NEW_TASK lets a non-activity context start the installer, and the read
            // grant lets it open the content URI.
            installIntent.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
            installIntent.putExtra(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                true
            )
            // The authority is the package name plus a suffix and must match a declared
            // FileProvider; otherwise getUriForFile throws, the catch below prints it and nothing
            // is installed.
            val apkUri: Uri = FileProvider.getUriForFile(
                context,
                context.packageName + StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                apkFile
            )
            installIntent.setData(apkUri)
            context.startActivity(installIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Blocking network call, so it must run off the main thread. It always returns the target File
     * whether or not the download worked, so callers must check exists().
     */
    fun downloadApk(context: Context, apkUrl: String, versionCode: Int): File {
        val fileDir = File(
            context.getExternalFilesDir(null),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        // The mkdirs result is ignored; a failure surfaces later as an exception when the stream
        // is opened.
        if (!fileDir.exists() || !fileDir.isDirectory()) {
            fileDir.mkdirs()
        }

        // The name combines package name, version code and a digest of the URL, so a new version
        // or URL gets a new file while a repeat request reuses the cached one.
        val fileName =
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + context.packageName + "_" + versionCode + "_" +
                    DigestHexUtil.digestString(apkUrl) + StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        val apk = File(fileDir, fileName)
        // A cached file is returned without any check here; checkUpdate re-parses it afterwards.
        if (apk.exists()) {
            log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return apk
        }

        // Bytes go to a .part file and are renamed only when complete, so a partial download never
        // appears under the final name.
        val partFile = File(fileDir, "$fileName.part")
        try {
            val client = OkHttpClient()
            val request =
                Request.Builder().get().url(apkUrl).build()
            client.newCall(request).execute().use { response ->
                val body = response.body
                // A non-2xx response or missing body returns the target file, which does not
                // exist.
                if (!response.isSuccessful || body == null) {
                    return apk
                }

                FileOutputStream(partFile).use { fos ->
                    body.byteStream().copyTo(fos)
                }
            }
            // If the rename fails, the part file is dropped and the caller sees a missing file.
            if (!partFile.renameTo(apk)) {
                partFile.delete()
                return apk
            }
            log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            // Any error, including an interrupted stream, removes the partial file so the next
            // check starts fresh.
            partFile.delete()
        }
        return apk
    }

    /**
     * Each gate that rejects the update calls callback with false on Main and returns; the gates
     * run in order: channel config, channel entry, enable flag, URL, remote version, interval,
     * download, then archive checks.
     */
    private suspend fun checkUpdate(context: Context, ignoreInterval: Boolean, callback: (Boolean) -> Unit) {
        log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        // 获取本地版本
        var localVersion = 1
        // If the package lookup fails, localVersion stays 1, so any remote version above 1 counts
        // as newer.
        runCatching {
            localVersion =
                context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        }
        val channels = config.fetchChannelConfig()
        if (channels.isEmpty()) {
            callOnMain(false, callback)
            log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }

        val currentChannel = config.getChannel()
        log(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + currentChannel)
        // An unknown channel falls back to one fixed key; if that is missing too, the check ends.
        var channelInfo: Any? = channels[currentChannel]
        var channel = currentChannel
        if (channelInfo == null) {
            log(currentChannel + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            channel = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            channelInfo = channels[channel]
            if (channelInfo == null) {
                callOnMain(false, callback)
                log(channel + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                return
            }
        }

        if (channelInfo !is Map<*, *>) {
            callOnMain(false, callback)
            log(channel + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }

        @Suppress("UNCHECKED_CAST")
        val info = channelInfo as Map<String, Any>
        // Each field goes through toString first, so a missing key becomes the text "null" before
        // toIntOrDefault parses it.
        val versionCode = info[StringDecoder.decode(byteArrayOf(), byteArrayOf())].toString().toIntOrDefault()
        val versionName = info[StringDecoder.decode(byteArrayOf(), byteArrayOf())].toString()
        val apkUrl = info[StringDecoder.decode(byteArrayOf(), byteArrayOf())].toString()
        var changeLogs: List<String>
        try {
            // The cast does not check element types; a missing or non-list value makes the cast
            // fail and yields an empty list.
            changeLogs = info[StringDecoder.decode(byteArrayOf(), byteArrayOf())]!! as List<String>
        } catch (throwable: Throwable) {
            changeLogs = emptyList()
        }
        val day = info[StringDecoder.decode(byteArrayOf(), byteArrayOf())].toString().toIntOrDefault()
        var updateType = info[StringDecoder.decode(byteArrayOf(), byteArrayOf())].toString().toIntOrDefault()
        val enable = info[StringDecoder.decode(byteArrayOf(), byteArrayOf())].toString().toIntOrDefault()
        // Only updateType 1 is forced; any other value, including a default from a failed parse,
        // is optional.
        val isForce = updateType == 1

        log(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    + channel + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    + versionCode + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    + versionName + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    + apkUrl + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    + day + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    + updateType + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    + enable
        )
        if (enable != 1) {
            callOnMain(false, callback)
            log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        } else if (apkUrl.isBlank()) {
            callOnMain(false, callback)
            log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        } else if (localVersion >= versionCode) {
            callOnMain(false, callback)
            log(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + localVersion
                        + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + versionCode
                        + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            return
        }


        if (ignoreInterval) {
            log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        } else if (isForce) {
            log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        } else {
            log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // 非强制更新：距上次检查的天数不足时不提示
            val interval = (System.currentTimeMillis() - lastCheckTime)
                .coerceAtLeast(0) / (1000 * 60 * 60 * 24f)
            if (interval < day) {
                log(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + interval
                            + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + day
                            + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                // This return does not call callback, unlike the other exits.
                return
            }
        }


        // 下载新APK
        val newApk = downloadApk(context, apkUrl, versionCode)
        if (!newApk.exists()) {
            callOnMain(false, callback)
            log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }
        // 检查包名一致性
        val packageInfo = runCatching {
            context.packageManager.getPackageArchiveInfo(newApk.path, 0)
        }.onFailure { it.printStackTrace() }.getOrNull()
        if (packageInfo == null) {
            // An unparseable archive is deleted so the next check downloads it again.
            newApk.delete()
            callOnMain(false, callback)
            log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        } else if (packageInfo.packageName != context.packageName) {
            // A file whose package name differs from this app is deleted and never offered.
            newApk.delete()
            callOnMain(false, callback)
            log(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        + context.packageName + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        + packageInfo.packageName +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            return
        } else if (localVersion >= packageInfo.versionCode) {
            callOnMain(false, callback)
            log(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + localVersion
                        + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + packageInfo.versionCode
                        + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            return
        }

        // APK文件验证通过，显示升级对话框
        val apkPath = newApk.path
        // The dialog is shown on Main first, then callback gets true even if showUpgradeDialog
        // returned early without showing anything.
        withContext(Dispatchers.Main) { showUpgradeDialog(versionName, changeLogs, apkPath, isForce) }
        callOnMain(true, callback)
    }


    /**
     * 显示升级对话框
     * @param versionName 版本名称
     * @param changeLogs 更新日志
     * @param apkPath APK文件本地路径
     * @param isForceUpdate 是否强制更新
     */
    private fun showUpgradeDialog(
        versionName: String,
        changeLogs: List<String>,
        apkPath: String,
        isForceUpdate: Boolean
    ) {
        // No dialog while the app is in the background; the file stays cached, so a later resume
        // can show it without downloading.
        if (ActivityTracker.isInBackground()) {
            log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }

        // 获取当前Activity
        val topActivity = ActivityTracker.getTopActivity()
        // Needs an AppCompatActivity for its support fragment manager; any other top activity
        // skips the dialog.
        if (topActivity !is AppCompatActivity) {
            log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }

        // 检查是否已显示升级对话框
        val tag: String = UpgradeDialog::class.java.name
        // Lookup by the dialog's class name keeps repeated resume checks from stacking a second
        // dialog.
        if (topActivity.getSupportFragmentManager().findFragmentByTag(tag) != null) {
            log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }

        UpgradeDialog
            .newInstance(
                versionName,
                changeLogs,
                apkPath,
                isForceUpdate,
            )
            .showAndReturn(topActivity.getSupportFragmentManager())
        log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    private fun log(msg: String) {
        // Does nothing unless debugEnabled was set to true by init.
        if (debugEnabled) {
            Log.d(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
            )
        }
    }

    /**
     * Call once with the application before checkUpdateInBackground. Each resume launches a new
     * unscoped IO coroutine that queues on updateMutex.
     */
    fun init(app: Application, config: ChannelProvider, debugEnabled: Boolean) {
        this.config = config
        UpgradeManager.debugEnabled = debugEnabled
        app.registerActivityLifecycleCallbacks(ResumeCallback {
            CoroutineScope(Dispatchers.IO).launch {
                updateMutex.withLock {
                    checkUpdate(app, false) { }
                }
            }
        })
        // The startup check runs only when the channel config is non-empty; checkUpdate then
        // fetches the config again itself.
        CoroutineScope(Dispatchers.IO).launch {
            val channels = config.fetchChannelConfig()
            if (channels.isEmpty()) return@launch
            updateMutex.withLock {
                checkUpdate(app, false) { }
            }
        }
    }

    /**
     * Every callback result is delivered on Main, so callers may touch UI directly.
     */
    private suspend fun callOnMain(result: Boolean, callback: (Boolean) -> Unit) {
        withContext(Dispatchers.Main) {
            callback(result)
        }
    }

    /**
     * Bypasses only the day interval; the enable, URL, version and archive checks still apply. The
     * caller suspends until any download and verification finish.
     */
    suspend fun checkUpdateInBackground(context: Context, callback: (Boolean) -> Unit) {
        withContext(Dispatchers.IO) {
            updateMutex.withLock {
                checkUpdate(context, true, callback)
            }
        }
    }
}
