/*
 * Builds a user-agent from a system property read through StringDecoder. Printable ASCII
 * characters are kept and every other character goes through a format string. The first
 * space-separated token is then replaced with the package name and version, and a ClientId token
 * carrying the OAID is appended.
 */
package app.common

import android.content.Context
import android.content.pm.PackageManager
import codec.StringDecoder

object UserAgentBuilder {
    fun getAppVersionName(context: Context): String? {
        // Returns the empty string when the package lookup fails, and null if the package has no
        // versionName.
        var versionName: String? = ""
        try {
            val packInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            versionName = packInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return versionName
    }
    
    fun buildUserAgent(context: Context): String {
        val property = System.getProperty(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: ""
        val builder = StringBuffer()
        for (i in 0 until property.length) {
            val ch = property[i]
            // Codes 0x20 through 0x7E pass through unchanged. For example, a tab (0x09) or 'é'
            // (0xE9) is written through the format string instead.
            if (ch.code > 0x1F && ch.code < 0x7F) {
                builder.append(ch)
            } else { // 非ASCII字符编码
                builder.append(String.format(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ch.code))
            }
        }
        val ua = builder.toString()
        // Splitting an empty property still yields one empty element, so index 0 always exists. An
        // empty property gives "pkg/ver ClientId/x", and "A/1 (B)" becomes "pkg/ver (B)
        // ClientId/x".
        val agentArray = ua.split(' ').toMutableList()
        // A null version name is written as the text "null" here.
        agentArray[0] = context.packageName + "/" + getAppVersionName(context)
        agentArray.add("ClientId/${HttpStore.getOaid()}")
        return agentArray.joinToString(" ")
    }
}
