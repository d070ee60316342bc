/*
 * Swings a view through 0, -angle, 0, angle, 0 over 3000 ms, repeating forever. It keeps one
 * animator per view in an insertion-ordered map keyed by hashCode, and shake cancels any earlier
 * animator for that view before starting a new one.
 */
package app.anim

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import codec.StringDecoder

object ShakeAnimator {

    // 1. 存放所有动画的容器
    // Key = View的hashCode  值 = 动画对象
    @JvmField
    val animators = LinkedHashMap<Int, ObjectAnimator>()

    /**
     * 启动View的摆动动画（从指定进度开始）
     */
    fun shake(view: View, angle: Float, percentage: Float) {
        // 1. 先停止上一个动画
        cancelShake(view)

        // 2. 当前View的唯一ID（当钥匙）
        val key = view.hashCode()

        // 3. 创建摆动动画（0 → -angle → 0 → angle → 0）
        val animator = ObjectAnimator.ofFloat(
            view,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            0f,
            -angle,
            0f,
            angle,
            0f,
        )
        animator.interpolator = LinearInterpolator()
        animator.repeatCount = ObjectAnimator.INFINITE
        animator.repeatMode = ObjectAnimator.RESTART
        // With linear timing each of the four legs takes 750 ms. The fraction set next makes
        // start() begin mid-cycle, so 0.5 starts at 0 heading toward angle.
        animator.duration = 3000

        // 4. 设置从哪个进度开始
        animator.setCurrentFraction(percentage)
        // 5. 启动动画
        animator.start()

        // 6. 把动画放进容器，key = View的ID
        animators[key] = animator
    }

    /**
     * 停止某个View的动画，并清除缓存
     */
    fun cancelShake(view: View) {
        val key = view.hashCode()
        // Cancel leaves the property at its last animated value, and nothing here sets it back to
        // 0.
        animators[key]?.cancel()   // 停止动画
        animators.remove(key)     // 删除缓存
    }
}
