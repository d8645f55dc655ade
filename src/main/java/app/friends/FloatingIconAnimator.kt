/*
 * Pops a series of icons at the centre of a target rectangle, each growing from small to large on
 * an overlay laid over a parent view group. animateIcons attaches the overlay once, maps the
 * target centre into parent coordinates and posts one staggered IconFlyTask per icon to the
 * main-thread handler. Each task adds its ImageView, scales it, then removes it and reports its
 * index through the callback.
 */
package app.friends

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import app.env.EnvHelper
import logging.Logger2

class FloatingIconAnimator {

    val tag = FloatingIconAnimator::class.java.simpleName
    var viewRoot: RelativeLayout? = null
    var parentView: ViewGroup? = null
    /**
     * Bound to the main looper, so each IconFlyTask runs on the UI thread.
     */
    var mHandler = Handler(Looper.getMainLooper())
    val iconWidth = 200
    val iconHeight = 200
    var startScale = 0.2f
    var endScale = 4.5f

    var totalDuration = 2000L
    var maxStepDuration = 500L

    fun attachViewRoot(parent: ViewGroup?) {
        // Only the first call creates the overlay; later calls, even with another parent, keep the
        // first overlay and parentView.
        if (viewRoot == null) {
            viewRoot =
                RelativeLayout(parent?.context).apply {
                    layoutParams =
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                }
            parentView = parent
            parent?.addView(viewRoot)
            viewRoot?.elevation = 100f
        }
    }

    fun buildIcon(context: Context, icon: Int): ImageView {
        return ImageView(context).apply {
            setImageResource(icon)
        }
    }

    fun animateIcons(
        viewRoot: ViewGroup?,
        targetRect: Rect,
        iconArray: Array<Int>?,
        cb: (Int) -> Unit
    ) {
        // Null or empty input reports -1 at once and attaches nothing.
        if (iconArray.isNullOrEmpty()) {
            cb.invoke(-1)
            return
        }
        attachViewRoot(viewRoot)
        val positions = IntArray(2)
        parentView?.getLocationInWindow(positions)

        // Subtracting the parent's window position turns the rectangle's centre, read as window
        // coordinates, into parent coordinates; with no parentView the offsets stay 0.
        val point = Point(
            targetRect.centerX() - positions[0],  // 目标点应该是目标View的中心
            targetRect.centerY() - positions[1],
        )
        // Integer division capped at maxStepDuration: 2 icons give 1000, capped to 500; 5 icons
        // give 400 and start at 0, 400, 800, 1200 and 1600 ms.
        val stepDuration = if (totalDuration / iconArray.size > maxStepDuration) {
            maxStepDuration
        } else {
            totalDuration / iconArray.size
        }
        iconArray.indices.forEach { i ->
            val iconRes = iconArray[i]
            val time = i * stepDuration
            // The context comes from the viewRoot parameter, which shadows the field here.
            mHandler.postDelayed(IconFlyTask(viewRoot?.context, point, iconRes, i, cb), time)
        }
    }

    inner class IconFlyTask(
        val context: Context?, val point: Point, val iconRes: Int, val index: Int, val callback: (Int) -> Unit
    ) : Runnable {
        override fun run() {
            // With a null context nothing is shown and the callback never fires for this index.
            context?.let {
                fly(it, point, iconRes, index)
            }
        }

        fun fly(context: Context, point: Point, icon: Int, index: Int) {
            val curIcon = buildIcon(context, icon)
            curIcon.layoutParams = ViewGroup.LayoutParams(iconWidth, iconHeight)
            viewRoot?.addView(curIcon)
            curIcon.y = point.y.toFloat() - iconWidth/2  // 偏移图片的宽高的一半
            curIcon.x = point.x.toFloat() - iconHeight/2
            val scaleX =
                ObjectAnimator.ofFloat(curIcon, "scaleX", startScale, endScale)
            val scaleY =
                ObjectAnimator.ofFloat(curIcon, "scaleY", startScale, endScale)
            val animatorSet =
                AnimatorSet().apply {
                    // Every icon scales for a fixed 1000 ms, longer than any step, so consecutive
                    // icons overlap.
                    duration = 1000
                }

            animatorSet.playTogether(scaleX, scaleY)
            animatorSet.start()
            EnvHelper.show(context)
            Logger2.i(tag, "animator start: viewRoot:$viewRoot, mParent:$parentView")
            animatorSet.addListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        viewRoot?.removeView(curIcon)
                        callback.invoke(index)
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
        }
    }
}
