/*
 * Reads screen sizes and system bar heights, and converts sp and dp values to whole pixels.
 * getScreenWidth and getScreenHeight take the real metrics from the context's window service.
 * getDisplayWidth, getDisplayHeight and the unit converters read
 * Resources.getSystem().displayMetrics instead, and getNavigationBarHeight compares that usable
 * height against the real display size. No state is kept, so each call reads fresh metrics.
 */
package app.text

import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.util.DisplayMetrics
import android.view.WindowManager
import codec.StringDecoder
import java.util.Random
import kotlin.math.ceil

object DisplayUtils {
    /**
     * 获取屏幕宽度
     * @param context 上下文获取对象
     */
    @Suppress("DEPRECATION")
    fun getScreenWidth(context: Context): Int {
        // The new DisplayMetrics starts with zero fields, so if the service lookup or cast gives
        // null, the method returns 0 instead of throwing.
        val dm = DisplayMetrics()
        val windowManager =
            context.getSystemService(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as? WindowManager
        // getRealMetrics reports the full physical display, including areas taken by system bars,
        // not just the app window.
        windowManager?.defaultDisplay?.getRealMetrics(dm)
        return dm.widthPixels
    }

    /**
     * 获取屏幕显示高度
     * @param context 上下文获取对象
     */
    @Suppress("DEPRECATION")
    fun getScreenHeight(context: Context): Int {
        val dm = DisplayMetrics()
        val windowManager =
            context.getSystemService(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as? WindowManager
        windowManager?.defaultDisplay?.getRealMetrics(dm)
        return dm.heightPixels
    }

    /**
     * 获取状态栏的高度
     * @param context 上下文获取对象
     */
    fun getStatusBarHeight(context: Context): Int {
        var statusBarHeight = 0
        val resourceId = context.resources.getIdentifier(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ), StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            ), StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        // getIdentifier returns 0 when no matching resource exists, and in that case the height
        // stays at 0.
        if (resourceId > 0) {
            statusBarHeight = context.resources.getDimensionPixelSize(resourceId)
        }
        return statusBarHeight
    }

    /**
     * 获取虚拟导航栏高度
     * @param context 上下文获取对象
     */
    fun getNavigationBarHeight(context: Context): Int {
        // The system resources' heightPixels is treated as the usable height, which excludes the
        // navigation bar.
        val displayMetrics = Resources.getSystem().displayMetrics
        val usableHeight = displayMetrics.heightPixels
        val windowManager =
            context.getSystemService(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )) as WindowManager
        val display = windowManager.defaultDisplay
        val realSize = Point()
        display.getRealSize(realSize)
        val realHeight = realSize.y
        // Real minus usable height is taken as the bar height; for example, a real height of 2400
        // and a usable height of 2280 give 120.
        val result = realHeight - usableHeight
        // The result is clamped so that a usable height larger than the real height yields 0
        // rather than a negative value.
        return if (result < 0) 0 else result
    }

    /** 随机颜色 */
    fun randomColor(): Int {
        // nextInt with bound 0x00ffffff returns 0 to 0xFFFFFE for the RGB bits, and OR-ing in the
        // top byte fixes alpha at fully opaque.
        val random = Random()
        // 0xff000000 表示不透明的黑色 (alpha = 0xFF)
        return 0xff000000.toInt() or random.nextInt(0x00ffffff)
    }

    /**
     * 获取手机分辨率
     */
    fun getDisplayMetrics(): DisplayMetrics {
        return Resources.getSystem().displayMetrics
    }


    /**
     * 获取屏幕宽度
     */
    fun getDisplayWidth(): Int {
        return getDisplayMetrics().widthPixels
    }


    /**
     * 获取屏幕高度
     */
    fun getDisplayHeight(): Int {
        return getDisplayMetrics().heightPixels
    }

    /**
     * sp转px (向上取整)
     */
    fun spToPx(sp: Double): Int {
        val fontScale = getDisplayMetrics().scaledDensity
        // ceil rounds any fraction up; for example, 14 sp at a scaledDensity of 2.75 is 38.5,
        // which is returned as 39.
        return ceil(sp * fontScale).toInt()
    }

    /**
     * dp转px (向上取整)
     */
    fun dpToPx(dp: Double): Int {
        val density = getDisplayMetrics().density
        // For example, 1 dp at a density of 2.625 becomes 3 px, while negative input rounds toward
        // zero, so -1.5 becomes -1.
        return ceil(dp * density).toInt()
    }

    // 提供便捷的Int参数调用方式
    fun spToPxInt(sp: Int): Int {
        // The Int and Float variants only widen to Double and delegate, so they round exactly as
        // the Double versions do.
        return spToPx(sp.toDouble())
    }

    fun dpToPxInt(dp: Int): Int {
        return dpToPx(dp.toDouble())
    }

    // 也提供Float参数调用方式
    fun spToPxFloat(sp: Float): Int {
        return spToPx(sp.toDouble())
    }

    fun dpToPxFloat(dp: Float): Int {
        return dpToPx(dp.toDouble())
    }
}
