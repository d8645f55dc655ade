/*
 * Shows a red-packet entry that opens a task web page when tapped and can show a popup bubble with
 * the amount that can be claimed. The bubble appears only if today's date flag in prefs is not yet
 * set. Callers drive it through setEntryVisible and the page lifecycle calls. A positive score
 * schedules the bubble after a delay, and onPageResume retries it if it is still pending.
 * bubbleAwaitingClick and pendingBubbleScore survive pause, hide and detach, which only dismiss
 * the popup; a tap on the entry or the bubble clears them. Today's flag is written only once the
 * popup is actually showing.
 */
package com.cyrerex.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.feature.echo.echo_api.databinding.JhViewHomeFemaleRedPacketBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import cyvanex.ConfigManager
import app.model2.TimeFormatter
import prefs.PrefsHolder
import app.env.AppInfo
import router.Router

class JhHomeFemaleRedPacketView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var bubblePopup: JhHomeFemaleRedPacketBubblePopup? = null

    private var pageResumed = false

    private var bubbleAwaitingClick = false // 当日气泡是否已发起待展示

    private var pendingBubbleScore = 0L // 可领取积分，展示时换算为元

    private val showBubbleRunnable = Runnable {
        showPendingBubbleIfNeeded()
    }

    init {
        setClipChildren(false)
        setClipToPadding(false)
        JhViewHomeFemaleRedPacketBinding.inflate(
            LayoutInflater.from(context),
            this
        )
        // The entry starts hidden and keeps its layout space until setEntryVisible(true) is
        // called.
        visibility = View.INVISIBLE
        setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                // Tapping clears the pending bubble state before navigating, so the bubble will
                // not be shown again after the user returns.
                dismissBubbleByUser()
                // AppInfo.isTestEnv picks between the test page and the production page; either
                // page opens in the webview route without a title bar.
                val env = if (AppInfo.isTestEnv()) {
                    "https://h5-test.social.example/webview/page/social/view/activity/hongbao_task/index.html"
                } else {
                    "https://h5.social.example/webview/page/social/view/activity/hongbao_task/index.html"
                }
                Router.build("/webview").withParam("url", env).withParam("show_title_bar", false).navigate()
            }
        })
    }

    fun onPagePause() {
        pageResumed = false
        dismissBubble()
    }

    fun onPageResume() {
        pageResumed = true
        showPendingBubbleIfNeeded()
    }

    /**
     * The score defaults to 0, so a call that omits it can show the entry but cannot start a new
     * daily bubble.
     */
    fun setEntryVisible(visible: Boolean, availableScore: Long = 0L) {
        visibility = if (visible) View.VISIBLE else View.INVISIBLE
        if (!visible) {
            dismissBubble()
            return
        }
        // Once a bubble has been started, the daily check is skipped. The score is replaced only
        // by a positive value, so a call with 0 keeps the earlier amount and simply retries the
        // show.
        if (bubbleAwaitingClick) {
            if (availableScore > 0L) {
                pendingBubbleScore = availableScore
            }
            showPendingBubbleIfNeeded()
            return
        }
        tryShowDailyBubble(availableScore)
    }

    override fun onDetachedFromWindow() {
        dismissBubble()
        super.onDetachedFromWindow()
    }

    private fun tryShowDailyBubble(availableScore: Long) {
        if (availableScore <= 0L) return
        if (!canShowToday()) return
        pendingBubbleScore = availableScore
        bubbleAwaitingClick = true
        // Removing the callback before posting keeps at most one delayed show queued, even when
        // this method is reached several times.
        removeCallbacks(showBubbleRunnable)
        postDelayed(showBubbleRunnable, BUBBLE_SHOW_DELAY_MS)
    }

    private fun showPendingBubbleIfNeeded() {
        if (!bubbleAwaitingClick) return
        // The view must be resumed, attached (windowToken not null) and visible. If any check
        // fails, the bubble stays pending for a later onPageResume or setEntryVisible call.
        if (!pageResumed || windowToken == null || visibility != View.VISIBLE) return
        
        val currentBubble = bubblePopup
        if (currentBubble?.isShowing == true) return
        
        // The popup is created once and then reused, so its click listener is registered only a
        // single time.
        val bubble = currentBubble ?: JhHomeFemaleRedPacketBubblePopup(context).also {
            it.setOnBubbleClickListener { dismissBubbleByUser() }
            bubblePopup = it
        }
        
        bubble.show(this, formatBubbleText(pendingBubbleScore))
        // Today is marked only when the popup really shows, so a failed show leaves today's bubble
        // still available.
        if (bubble.isShowing) {
            markShownToday()
        }
    }

    /**
     * This only hides the popup and leaves the pending state as it is, so pause, hide or detach
     * can be followed by a re-show.
     */
    private fun dismissBubble() {
        bubblePopup?.dismissSafely()
    }

    private fun dismissBubbleByUser() {
        bubbleAwaitingClick = false
        pendingBubbleScore = 0L
        removeCallbacks(showBubbleRunnable)
        dismissBubble()
    }

    private fun canShowToday(): Boolean {
        return !PrefsHolder.prefs.getBoolean(todayPrefKey(), false)
    }

    private fun markShownToday() {
        PrefsHolder.prefs.putBoolean(todayPrefKey(), true)
    }

    /**
     * The key contains the current date string, so a flag written on an earlier day does not block
     * today.
     */
    private fun todayPrefKey(): String {
        return PREF_KEY_PREFIX + TimeFormatter.currentDateString()
    }

    private fun formatBubbleText(availableScore: Long): String {
        val config = ConfigManager.activeConfig.get() as AppConfiguration?
        val baseScore = config?.tt_ab_switch?.score_to_money_proportion_jh ?: 3200 // 积分与元的兑换比例，未配置时为 3200
        // The division is done in float. For example, 4800 points with the default ratio of 3200
        // gives 1.5, which formats to one decimal as "1.5元红包可领取".
        val yuan = availableScore.toFloat() / baseScore
        return String.format("%.1f元红包可领取", yuan)
    }

    companion object {
        /**
         * Delay in milliseconds between the entry becoming visible with a score and the first
         * attempt to show the bubble.
         */
        private const val BUBBLE_SHOW_DELAY_MS = 1500L

        private const val PREF_KEY_PREFIX = "female_red_packet_bubble_"
    }
}
