/*
 * Shows the butler entry as an icon, an optional status text and a pending dot according to a
 * ButlerState, plus a temporary quota bubble. render is called with each new state, while
 * showQuotaBubble shows the bubble and posts hideBubbleRunnable, which onDetachedFromWindow
 * cancels. Clicks are forwarded to whatever listener setOnEntryClickListener stored last.
 */
package com.cyrerex.garden.butler

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.databinding.JhViewGardenButlerEntryBinding
import com.daltavia.core.common.kotlin_ext.setOnSingleClickListener
import java.util.concurrent.TimeUnit

/**
 * 副管家入口。点击行为由外部通过 setOnEntryClickListener 注入。
 * 可见性/图标由 render 决定（Locked/Idle/Hosting 可见，其余隐藏）。
 *
 * 配额提示气泡：
 * - 由 showQuotaBubble 显示，6 秒自动消失（BUBBLE_DURATION_MS）
 * - 文案中的数字单独染橙
 * - 多次触发重置 6 秒倒计时（removeCallbacks 重排）
 */
class JhButlerEntryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflates the entry layout with this view as parent; every child view used below is reached
     * through this binding.
     */
    private val binding = JhViewGardenButlerEntryBinding
        .inflate(LayoutInflater.from(context), this)

    private var onEntryClick: (() -> Unit)? = null

    private val hideBubbleRunnable = Runnable {
        binding.jhButlerBubbleText.visibility = View.GONE
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.END or Gravity.CENTER_VERTICAL
        // Lets children draw outside this view's bounds; the view then stays hidden until render
        // receives a visible state.
        clipChildren = false
        clipToPadding = false
        visibility = View.GONE
        // Clicks made before setOnEntryClickListener is called do nothing, because onEntryClick is
        // still null.
        setOnSingleClickListener { onEntryClick?.invoke() }
    }

    fun setOnEntryClickListener(listener: () -> Unit) {
        onEntryClick = listener
    }

    /** 按入口状态渲染图标、状态文案与待处理红点。 */
    fun render(state: ButlerState) {
        // Hidden states return early, leaving icon, status text and pending dot as the previous
        // render set them.
        visibility = if (state.isVisible) View.VISIBLE else View.GONE
        if (!state.isVisible) return
        // The Empty and Loading branch is never reached after the early return, but it keeps the
        // when exhaustive over the sealed class.
        when (state) {
            is ButlerState.Locked  -> {
                binding.jhButlerIcon.setImageResource(R.drawable.jh_img_butler_locked_24)
                binding.jhButlerStatusText.visibility = GONE
            }
            is ButlerState.Idle    -> {
                binding.jhButlerIcon.setImageResource(catResOf(state.level))
                binding.jhButlerStatusText.visibility = VISIBLE
                binding.jhButlerStatusText.setText(R.string.jh_butler_status_idle)
            }
            is ButlerState.Hosting -> {
                binding.jhButlerIcon.setImageResource(catResOf(state.level))
                binding.jhButlerStatusText.visibility = VISIBLE
                binding.jhButlerStatusText.setText(R.string.jh_butler_status_hosting)
            }
            is ButlerState.Empty,
            is ButlerState.Loading    -> Unit
        }
        // Applied to every visible state, Locked included.
        binding.jhButlerPendingDot.visibility =
            if (state.pendingSummary() != null) VISIBLE else GONE
    }

    /** 等级 ≤1、等级 2、等级 ≥3 各对应一种形象。 */
    private fun catResOf(level: Int): Int =
        if (level <= 1) R.drawable.jh_img_butler_static_24
        else if (level == 2) R.drawable.jh_img_butler_dynamic_24
        else R.drawable.jh_img_butler_level3_24

    override fun onDetachedFromWindow() {
        // Drops a pending hide so the runnable does not run after the view leaves the window.
        removeCallbacks(hideBubbleRunnable)
        super.onDetachedFromWindow()
    }

    /**
     * 显示配额提示气泡，数字部分单独染色，6 秒后自动消失。多次触发会重置倒计时。
     */
    fun showQuotaBubble(newValue: Int) {
        val full = context.getString(R.string.jh_butler_quota_bubble, newValue)
        val numStr = newValue.toString()
        val span = SpannableString(full).apply {
            // Colors only the first occurrence of the digits in the formatted text: for newValue
            // 12 found at index 5, the span covers 5 up to 7 (end exclusive); if indexOf returns
            // -1 the text is shown uncolored.
            val start = full.indexOf(numStr)
            if (start >= 0) {
                setSpan(
                    ForegroundColorSpan(COLOR_QUOTA_HIGHLIGHT),
                    start,
                    start + numStr.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        binding.jhButlerBubbleText.text = span
        binding.jhButlerBubbleText.visibility = VISIBLE
        // Removing before posting keeps at most one hide pending, so each call restarts the full
        // 6000 ms countdown from now.
        removeCallbacks(hideBubbleRunnable)
        postDelayed(hideBubbleRunnable, BUBBLE_DURATION_MS)
    }

    private companion object {
        // 气泡自动消失时长（毫秒）：6 秒。
        val BUBBLE_DURATION_MS = TimeUnit.SECONDS.toMillis(6)

        val COLOR_QUOTA_HIGHLIGHT = Color.parseColor("#F76E08")
    }
}
