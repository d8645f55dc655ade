package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.clock.Clock
import com.cydanix.core.common.data.skill.SkillBuffBean

/**
 * Overlay for one skill buff on the chat area: shown until the buff's deadline_timestamp (seconds),
 * then hidden. Effect 5 clears the other effects, so it hides the overlay at once.
 */
class SkillBuffEffectView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val hideRunnable = Runnable { visibility = View.GONE }

    fun bindData(buff: SkillBuffBean) {
        removeCallbacks(hideRunnable)
        val left = buff.deadline_timestamp * 1000 - Clock.nowMillis()
        if (buff.effect_id == 5 || left <= 0) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        postDelayed(hideRunnable, left)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(hideRunnable)
        super.onDetachedFromWindow()
    }
}
