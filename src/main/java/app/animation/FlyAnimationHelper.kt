/*
 * Animates a small icon flying along a curved path from one view to another, then discards it.
 * playFlyAnimation reads both views' screen positions and centres an icon-sized ImageView over the
 * source. It adds the icon to rootView and moves it along a quadratic Bézier curve to the target
 * over one second. A listener removes the icon when the animation ends.
 */
package app.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Path
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import app.core.DimenUtils
import app.res.values.ValueIdsSenary

object FlyAnimationHelper {
    fun playFlyAnimation(fromView: View, toView: View, context: Context, rootView: ViewGroup) {
        val sourceLocation = IntArray(2)
        val targetLocation = IntArray(2)
        fromView.getLocationOnScreen(sourceLocation)
        toView.getLocationOnScreen(targetLocation)

        // Centres the icon on the source: a source at x=100 with width 200 gives 200 minus half
        // the icon width.
        val startX = sourceLocation[0].toFloat() + fromView.width / 2 - DimenUtils.dp(34) / 2
        val startY = sourceLocation[1].toFloat() + fromView.height / 2 - DimenUtils.dp(42) / 2

        val endX = targetLocation[0].toFloat() + toView.width / 2 - DimenUtils.dp(34) / 2
        // Unlike the start, this adds dp(5) instead of subtracting half the icon height, so the
        // icon's top edge ends dp(5) below the target's centre.
        val endY = targetLocation[1].toFloat() + toView.height / 2 + DimenUtils.dp(5)

        // 创建飞行图标视图
        val flyingView = ImageView(context).apply {
            setImageResource(ValueIdsSenary.flyIcon)
            scaleType = ImageView.ScaleType.CENTER_CROP
            layoutParams = ViewGroup.LayoutParams(
                DimenUtils.dp(34),
                DimenUtils.dp(42)
            )
        }
        rootView.addView(flyingView)

        // 设置初始位置
        flyingView.translationX = startX
        flyingView.translationY = startY

        // 计算控制点
        val controlX = (startX + endX) / 2
        // The control point sits midway horizontally and 100 pixels above the start, so the path
        // arcs upward before descending.
        val controlY = startY - 100 // 向上弯曲

        // 创建贝塞尔曲线路径
        val path = Path().apply {
            moveTo(startX, startY)
            quadTo(controlX, controlY, endX, endY)
        }

        // 创建动画
        val animator = ObjectAnimator.ofFloat(flyingView, View.X, View.Y, path).apply {
            duration = 1000
            interpolator = AccelerateDecelerateInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Without this removal, each call would leave a stale icon in rootView.
                    rootView.removeView(flyingView)
                }
            })
        }

        animator.start()
    }
}
