/*
 * Encodes the bitmap as PNG, a lossless format that ignores the quality value of 100.
 */
package app.wechat

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

/**
 * 位图转字节数组（PNG），[recycle] 为 true 时转换后回收位图
 */
fun Bitmap.toBytes(recycle: Boolean): ByteArray {
    val out = ByteArrayOutputStream()
    compress(Bitmap.CompressFormat.PNG, 100, out)
    // Recycling comes after compress so that the pixels are still there to encode.
    if (recycle) recycle()
    return out.toByteArray()
}
