/*
 * Reads this app's versionName from the package manager. It returns an empty string when the name
 * is null or the lookup throws.
 */
package app.util2

import android.content.Context

object AppVersion {
    fun getVersionName(context: Context): String {
        return try {
            val packageManager = context.packageManager
            val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
            packageInfo.versionName ?: ""
        } catch (e: Exception) {
            ""
        }
    }
}
