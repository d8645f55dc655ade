/*
 * showGuide loads three (top offset, text) pairs, dims the view and shows the first pair. Every
 * tap on the view advances one step through showStep, which moves the single hint TextView to that
 * step's offset. Stepping past the last pair hides the view and calls the finish listener.
 */
package com.cydanix.dranolor.dranolor_api.family.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.cydanix.dranolor.dranolor_api.R

/** 家族任务引导区域：家族资料页的容器视图。 Steps through three hints, each at its top offset; a tap goes on, the last one closes it. */
class FamilyTaskGuideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    private val hint = TextView(context).apply { setTextColor(Color.WHITE) }
    /**
     * Stays empty until showGuide runs. The view starts GONE, so it gets no taps before then.
     */
    private var steps: List<Pair<Int, Int>> = emptyList()
    private var step = 0
    private var onFinish: (() -> Unit)? = null

    init {
        visibility = GONE
        addView(hint, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // A tap on the last step (index 2) calls showStep(3), which finds no pair and ends the
        // guide.
        setOnClickListener { showStep(step + 1) }
    }

    fun setOnGuideFinishListener(listener: () -> Unit) {
        onFinish = listener
    }

    fun showGuide(avatarTop: Int, taskItemTop: Int, taskStateTop: Int) {
        steps = listOf(avatarTop to R.string.fam_family_guide_avatar, taskItemTop to R.string.fam_family_guide_task, taskStateTop to R.string.fam_family_guide_state)
        setBackgroundColor(Color.argb(0x99, 0, 0, 0))
        visibility = VISIBLE
        showStep(0)
    }

    private fun showStep(index: Int) {
        step = index
        val s = steps.getOrNull(index)
        // Also reached if showStep runs with no steps loaded. The guide then closes immediately.
        if (s == null) {
            visibility = GONE
            onFinish?.invoke()
            return
        }
        hint.setText(s.second)
        // The offset is a translationY in pixels from this view's top, so callers pass tops in
        // this view's coordinates.
        hint.translationY = s.first.toFloat()
    }
}
