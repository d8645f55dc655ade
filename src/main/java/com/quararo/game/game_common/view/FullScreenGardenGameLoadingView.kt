/*
 * Full-screen loading overlay that inflates its layout into this ConstraintLayout and drives a
 * percent-width progress bar, an anchor view riding the bar's end, a newbie image and an error
 * message with a reload button. show() makes the view visible, re-checks the newbie image and
 * hands the percentage to updateProgress. updateProgress resizes the bar through its constraint
 * percent, then posts the anchor placement until after layout. error() fills in the message and
 * reload action, and hide() takes the whole overlay out of layout.
 */
package com.quararo.game.game_common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import app.res.alpha.R
import garden.RunFlag
import com.cydanix.ViewUtils
import com.daltavia.core.common.kotlin_ext.setOnSingleClickListener
import com.daltavia.core.uikit.view.stateview.StateButton
import text.ellipsize

/**
 * 花园游戏进入loading view
 */
class FullScreenGardenGameLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflation has to run before the findViewById field initializers below, because Kotlin runs
     * init blocks and property initializers in declaration order; if it moved below them they
     * would find no views.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.feature_loading_view, this, true)
    }

    private val progressContainer: View =
        findViewById(R.id.bg_loading_progress)
    private val progressBar: View =
        findViewById(R.id.view_loading_progress)
    private val progressAnchor: View =
        findViewById(R.id.view_loading_progress_anchor)
    private val tvLoadingError: TextView =
        findViewById(R.id.tv_loading_error)
    private val btnReLoad: StateButton =
        findViewById(R.id.btn_reload)
    private val groupProgress: Group =
        findViewById(R.id.groupProgress)
    private val groupLoadingError: Group = findViewById(R.id.groupLoadingError)
    private val iVNewbiePkg: ImageView= findViewById(R.id.iVNewbiePkg)

    private fun tryShowNewBiePkg(){
        // Re-read on every show() call; GONE rather than INVISIBLE, so the image takes no layout
        // space when RunFlag is not running.
        iVNewbiePkg.visibility = if(RunFlag.isRunning()) VISIBLE else GONE
    }

    /**
     * 更新进度
     */
    private fun updateProgress(progress: Int) {
        progressContainer.visibility = View.VISIBLE
        progressAnchor.visibility = View.VISIBLE
        // A negative value, which is show()'s default, only reveals the bar area and keeps
        // whatever width the bar already had.
        if (progress < 0) return
        // Clamped to 0..100, then turned into a fraction of the constrained width, e.g. 37 → 0.37
        // and 150 → 1.0.
        val realProgress = progress.coerceIn(0, 100) / 100f
        (progressBar.layoutParams as? LayoutParams)?.apply {
            matchConstraintPercentWidth = realProgress
            // Assigning the params back requests a layout, so the new percent width takes effect.
            progressBar.layoutParams = this
        }
        // Posted so the anchor is placed after the bar has been laid out at its new width.
        progressBar.post {
            updateProgressAnchorPosition()
        }
    }

    /**
     * 更新锚点
     */
    private fun updateProgressAnchorPosition() {
        val anchorWidth = progressAnchor.width
        // A zero width means that view has not been laid out yet, so placement is skipped.
        if (progressContainer.width <= 0 ||
            progressBar.width <= 0 ||
            anchorWidth <= 0
        ) return
        val root = progressAnchor.parent as? View ?: return
        val rootLocation = IntArray(2)
        val progressBarLocation = IntArray(2)
        val progressContainerLocation = IntArray(2)
        root.getLocationInWindow(rootLocation)
        progressBar.getLocationInWindow(progressBarLocation)
        progressContainer.getLocationInWindow(progressContainerLocation)
        // Right edge of the bar in the parent's coordinates, because the anchor's x is relative to
        // that same parent.
        val progressBarRealWidth =
            progressBarLocation[0] - rootLocation[0] + progressBar.width
        val progressContainerStart = (progressContainerLocation[0] - rootLocation[0]).toFloat()
        val progressContainerEnd = progressContainerStart + progressContainer.width
        // The anchor is centred on the bar's end, then kept inside the container, e.g. container
        // start 20 and width 300, anchor 40: bar end 30 gives 10, clamped to 20; bar end 320 gives
        // 300, clamped to 280.
        progressAnchor.x = (progressBarRealWidth - anchorWidth / 2f)
            .coerceIn(progressContainerStart, progressContainerEnd - anchorWidth)
    }

    /**
     * 加载失败
     */
    fun error(msg: String?, onReload: () -> Unit = {}) {
        ViewUtils.hide(groupLoadingError)
        ViewUtils.show(groupProgress)
        // Long messages are shortened by ellipsize(50), and a null message leaves the text null.
        tvLoadingError.text = msg?.ellipsize(50)
        // Replaces any earlier listener, so only the latest onReload runs.
        btnReLoad.setOnSingleClickListener { onReload() }
    }

    /**
     * 隐藏
     */
    fun hide() {
        visibility = View.GONE
    }

    /**
     * @param progress 进度百分比
     */
    fun show(progress: Int = -1) {
        visibility = View.VISIBLE
        ViewUtils.show(groupLoadingError)
        ViewUtils.hide(groupProgress)
        tryShowNewBiePkg()
        updateProgress(progress)
    }
}
