/*
 * Reads metadata of the app's own package, or a named one, from PackageManager. Every method
 * catches any Throwable and returns a fallback (false, 0L, empty string or null), so a missing
 * package looks the same as a default value.
 */
package app.lifecycle2

import android.content.Context
import android.content.pm.ApplicationInfo

/**
 * @description Package相关工具
 */
object PackageUtils {

    /**App是否开启debug模式*/
    fun isDebuggable(ctx : Context, packageName : String = ctx.packageName) =
        try {
            // Masks the flags with FLAG_DEBUGGABLE; infix and binds tighter than !=, so any set
            // debug bit gives true.
            ctx.packageManager.getPackageInfo(packageName,0)
                .applicationInfo!!.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        } catch (e: Throwable) {
            e.printStackTrace()
            false
        }

    /**返回应用VersionCode*/
    fun getVersionCode(ctx : Context, packageName : String = ctx.packageName) =
        try {
            ctx.packageManager.getPackageInfo(
                packageName, 0).versionCode.toLong()
        } catch (e: Throwable) {
            e.printStackTrace()
            0L
        }

    /**返回应用VersionName*/
    fun getVersionName(ctx: Context, packageName: String = ctx.packageName): String =
        try {
            // 获取packagemanager的实例
            ctx.packageManager.getPackageInfo(packageName, 0).versionName ?: ""
        } catch (e: Throwable) {
            e.printStackTrace()
            ""
        }

    /**返回应用图标*/
    fun getAppIcon(ctx: Context) =
        try {
            ctx.applicationInfo.loadIcon(ctx.packageManager)
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }

    /**返回应用名称*/
    fun getAppName(ctx: Context) = try {
        // Unlike the other methods, a failure here is swallowed silently, with no stack trace, and
        // yields an empty string.
        val packageManager = ctx.packageManager
        packageManager.getPackageInfo(ctx.packageName,0
        ).applicationInfo!!.loadLabel(packageManager).toString()
    } catch (e : Throwable){""}
}
