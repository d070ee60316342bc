/*
 * Evaluates a quadratic Bezier curve from start to end through one fixed control point, writing
 * every result into the same shared point.
 */
package gift

import android.animation.TypeEvaluator
import android.graphics.PointF

class BezierEvaluator(private val control: PointF) : TypeEvaluator<PointF> {
    var point = PointF()
    private fun interpolate(
        from: PointF,
        to: PointF,
        control: PointF,
        fraction: Float
    ): PointF {
        return point.apply {
            // At fraction 0.5, f is 0.5, giving 0.25·from + 0.5·control + 0.25·to.
            val f = 1 - fraction
            x = f * f * from.x + 2 * f * fraction * control.x + fraction * fraction * to.x
            y = f * f * from.y + 2 * f * fraction * control.y + fraction * fraction * to.y
        }
    }

    override fun evaluate(fraction: Float, startValue: PointF, endValue: PointF): PointF {
        return interpolate(startValue, endValue, control, fraction)
    }
}
