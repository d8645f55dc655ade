/*
 * Countdown for one side of the container: isLeft routes each tick and the finish to the matching
 * badge and find button.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import app.model2.TimeFormatter
import app.liveroom.LiveScoreHelper

/**
 * 倒计时：每秒更新剩余时间文本并显示视图，结束时重置寻找按钮
 */
internal class ScoreCountdownTimer(
    millisInFuture: Long,
    private val scoreText: TextView,
    private val badgeView: View,
    private val container: PublicLiveThreeMicFishingContainer,
    private val isLeft: Boolean
) : CountDownTimer(millisInFuture, 1000) {
    override fun onFinish() {
        container.resetFindButton(isLeft)
    }

    override fun onTick(millisUntilFinished: Long) {
        // Remaining millis are rounded down to whole seconds, so 5999 ms is formatted as 5.
        scoreText.text = TimeFormatter.formatSeconds((millisUntilFinished / 1000).toInt()).toString()
        badgeView.visibility = View.VISIBLE
        // This runs on every tick, not only the first, with false and empty text.
        LiveScoreHelper.showScoreText(container.findScoreBadge(isLeft), false, "")
    }
}
