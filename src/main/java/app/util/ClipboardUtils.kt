/*
 * Puts plain text on the clipboard as labelled ClipData; clearing writes an empty label and empty
 * text.
 */
package app.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import codec.StringDecoder

object ClipboardUtils {
    fun setClipText(context: Context, label: CharSequence, text: CharSequence) {
        val clipboard = context.getSystemService(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // Nothing is written when the looked-up service is not a ClipboardManager.
        if (clipboard is ClipboardManager) {
            val clip = ClipData.newPlainText(label, text)
            clipboard.setPrimaryClip(clip)
        }
    }

    fun clearClipboard(context: Context) {
        setClipText(context, "", "")
    }
}
