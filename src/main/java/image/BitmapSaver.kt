/*
 * Writes a Bitmap as full-quality PNG, either to a File the caller supplies or to a new
 * timestamp-named file in a folder under the public DCIM directory, and the gallery path then
 * broadcasts an intent that carries the saved file's URI. Both methods catch every Throwable,
 * print its stack trace and return false instead of throwing.
 */
package image

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import codec.StringDecoder
import java.io.File
import java.io.FileOutputStream

object BitmapSaver {

    // 将Bitmap存储到指定的File文件中
    fun saveToFile(bitmap: Bitmap, file: File): Boolean {
        // use closes the stream even when compress throws, and true is returned whenever no
        // exception escapes.
        return try {
            // 创建文件输出流
            FileOutputStream(file).use { stream ->
                // 压缩图片到流中
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                stream.flush()
            }
            true
        } catch (e: Throwable) 
        {
            e.printStackTrace()
            false
        }
    }

    // 保存到DCIM下的目录并发送广播
    fun saveToGallery(context: Context, bitmap: Bitmap): Boolean {
        return try {

            // 构造目标文件夹：DCIM目录下
            val dirPath = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM
            ).toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val dirFile = File(dirPath)
            // 确保目录存在
            if (!dirFile.exists()) {
                // mkdirs also creates any missing parent folders; its result is not checked, so a
                // failure shows up later when the file is opened.
                dirFile.mkdirs()
            }
            // 生成文件名：当前时间戳
            val fileName = System.currentTimeMillis().toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val imageFile = File(dirPath, fileName)
            if (!imageFile.exists()) {
                imageFile.createNewFile()
            }
            // 将bitmap写入文件
            FileOutputStream(imageFile).use { stream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                stream.flush()
            }
            // 发送指向该文件的广播
            context.sendBroadcast(
                Intent(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    Uri.parse(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + imageFile.absolutePath)
                )
            )
            true
        } catch (e: Throwable) {
            e.printStackTrace()
            false
        }
    }
}
