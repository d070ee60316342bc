/*
 * Wraps FileProvider so a file becomes a content Uri. The Uri is attached to an Intent with grant
 * flags so the receiving app can read the file, and write it if asked.
 */
package app.buildinfo

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

object FileShareHelper {
    @JvmStatic
    fun getUriForFile(context: Context, authority: String, file: File): Uri {
        return FileProvider.getUriForFile(context, authority, file)
    }

    /**
     * 为 [intent] 设置文件的Uri并授予读权限,[needWrite] 为true时同时授予写权限
     */
    @JvmStatic
    @JvmOverloads
    fun setFileUri(
        context: Context,
        authority: String,
        intent: Intent,
        file: File,
        mime: String? = null,
        needWrite: Boolean = false
    ) {
        // A null, empty or blank mime sets only the data. Otherwise setDataAndType sets both,
        // because assigning data alone clears any type already on the intent.
        if (mime.isNullOrBlank()) {
            intent.data = getUriForFile(context, authority, file)
        } else {
            intent.setDataAndType(getUriForFile(context, authority, file), mime)
        }
        // Flags are added to those already on the intent and never removed.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        if (needWrite) {
            //接收文件的应用有写权限
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }
    }

}
