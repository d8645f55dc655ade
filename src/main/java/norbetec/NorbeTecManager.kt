/*
 * Queues skill-release notices and shows them one at a time in a full-size FrameLayout overlay
 * added to a caller-supplied root. show() rebuilds the overlay when the root or room id changes,
 * enqueues the data and calls showNext(). showNext() pops the head, builds its view through
 * SkillBannerFactory and posts dismissRunnable after 3000 ms. That runnable clears the overlay and
 * calls showNext() again, so the queue drains in order while isShowing blocks overlap. All posting
 * goes through one main-looper handler, which reset() empties.
 */
package norbetec

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import app.skill.SkillReleaseNoticeData
import java.util.ArrayDeque

class NorbeTecManager {

    private val handler = Handler(Looper.getMainLooper())
    private val pendingQueue = ArrayDeque<SkillReleaseNoticeData>()

    private var container: FrameLayout? = null
    private var currentRoomId: String? = null
    private var isShowing: Boolean = false

    /**
     * Ends the current banner and chains straight into the next queued notice, if any.
     */
    private val dismissRunnable = Runnable {
        container?.removeAllViews()
        isShowing = false
        showNext()
    }

    /** 清空队列、取消待执行任务并移除容器 */
    fun reset() {
        handler.removeCallbacksAndMessages(null)
        pendingQueue.clear()
        container?.removeAllViews()
        (container?.parent as? ViewGroup)?.removeView(container)
        container = null
        currentRoomId = null
        isShowing = false
    }

    /** 入队并尝试展示；若 root 或 roomId 变化则重建容器 */
    fun show(root: ViewGroup, currentRoomId: String, data: SkillReleaseNoticeData) {
        // On the first call container is null, so its parent is null and `!==` root holds, which
        // forces the overlay to be built.
        if (container?.parent !== root || this.currentRoomId != currentRoomId) {
            reset()
            val c = FrameLayout(root.context)
            root.addView(c, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            container = c
            this.currentRoomId = currentRoomId
        }
        pendingQueue.addLast(data)
        showNext()
    }

    /** 房间切换时：仅 roomId 变化才清队列，再次进入同一房间不打断队列 */
    fun dismissIfRoomChanged(newRoomId: String?) {
        // With no room recorded there is no overlay or queue to drop.
        val old = currentRoomId ?: return
        if (old != newRoomId) reset()
    }

    private fun showNext() {
        val c = container ?: return
        if (isShowing || pendingQueue.isEmpty()) return
        // 容器已脱离窗口时直接清理
        if (!c.isAttachedToWindow) {
            reset()
            return
        }
        // Before the first layout pass width and height are 0, so the screen width or the parent's
        // height stand in.
        val maxWidth = if (c.width > 0) c.width else c.resources.displayMetrics.widthPixels
        val containerH = if (c.height > 0) c.height else (c.parent as? ViewGroup)?.height ?: 0
        val ctx = c.context
        val data = pendingQueue.removeFirst()
        val v = SkillBannerFactory.buildView(ctx, data, maxWidth)
        val lp = v.layoutParams as FrameLayout.LayoutParams
        lp.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
        // Places the banner at 265/800 of the height; a 1600 px container gives a 530 px top
        // margin.
        lp.topMargin = (containerH * 265f / 800f).toInt()
        c.addView(v, lp)
        isShowing = true
        handler.postDelayed(dismissRunnable, 3000)
    }

    companion object
}
