/*
 * Bitmaps of blurred rounded-rectangle shadows are produced and reused: getShadow returns a cached
 * bitmap for a key, drawing one with drawShadow only on a miss. The LRU holds at most four
 * entries, and each draw reconfigures the one shared paint.
 */
package app.anim

import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import androidx.collection.LruCache

object ShadowCache {
    data class ShadowKey(
        val width: Int,
        val height: Int,
        val innerWidth: Int,
        val innerHeight: Int,
        val color: Int,
        val blurRadius: Int,
        val cornerRadius: Int,
        val topOffset: Int = 0,
        val bottomOffset: Int = 0,
        val leftOffset: Int = 0,
        val rightOffset: Int = 0
    )

    @JvmField
    val cache = LruCache<ShadowKey, Bitmap>(4)

    @JvmField
    val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)

    fun getShadow(key: ShadowKey): Bitmap {
        /**
         * Keys compare by every field because ShadowKey is a data class, so equal parameters reuse
         * one bitmap.
         */
        return cache.get(key) ?: drawShadow(key).also { cache.put(key, it) }
    }

    fun clearCache() {
        cache.evictAll()
    }

    fun drawShadow(key: ShadowKey): Bitmap {
        val bitmap = Bitmap.createBitmap(key.width, key.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        // 设置阴影画笔
        paint.apply {
            color = key.color
            // OUTER blur paints only outside the rectangle's edge, so the shape's interior stays
            // transparent.
            maskFilter = BlurMaskFilter(key.blurRadius.toFloat(), BlurMaskFilter.Blur.OUTER)
        }

        // 计算阴影区域
        val padding = (key.width - key.innerWidth) / 2 + key.leftOffset
        // With width 120, innerWidth 100 and zero offsets, the rect spans 10 to 110; odd size
        // differences truncate in integer division.
        val paddingVertical = (key.height - key.innerHeight) / 2 + key.topOffset

        // 绘制阴影矩形
        val rect = RectF(
            padding.toFloat(),
            paddingVertical.toFloat(),
            ((key.width - key.innerWidth) / 2 + key.innerWidth - key.rightOffset).toFloat(),
            ((key.height - key.innerHeight) / 2 + key.innerHeight - key.bottomOffset).toFloat()
        )

        // 绘制圆角矩形阴影
        canvas.drawRoundRect(
            rect,
            key.cornerRadius.toFloat(),
            key.cornerRadius.toFloat(),
            paint
        )

        return bitmap
    }
}
