/*
 * Turns progress callbacks into a countdown label that shows the remaining seconds while running,
 * then clears and hides the label and its container at the end.
 */
package com.daltavia.business.moment.gamemall.adapter

import android.view.View
import android.widget.FrameLayout
import com.daltavia.business.moment.gamemall.bean.GameRoomItemBean
import com.daltavia.core.uikit.view.UikitCountDownTextView
import game.logging.Logger

internal class CountdownCallback(
    private val bean: GameRoomItemBean?,
    private val countdownView: UikitCountDownTextView,
    private val container: FrameLayout,
) : (Float, Boolean) -> Unit {
    override fun invoke(value: Float, isEnd: Boolean) {
        Logger.d("UikitSpineMenuItemView", "startCountdown::value:$value,isEnd:$isEnd")

        // The open-at gap is scaled by the unfinished fraction: value 0.25 with 20 seconds left
        // gives 15, truncated by toInt; a null bean gives 0.
        val seconds = ((1 - value) * (bean?.getOpenAtSeconds() ?: 0L)).toInt()

        if (!isEnd) {
            countdownView.text = "即将进入游戏..." + seconds.toString() + "s"
        } else {
            countdownView.text = ""
            countdownView.visibility = View.GONE
            container.visibility = View.GONE
        }
    }
}
