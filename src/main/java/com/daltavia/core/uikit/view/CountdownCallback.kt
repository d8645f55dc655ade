/*
 * Turns countdown progress reports into the text of a countdown badge. While running, it shows the
 * whole seconds left; at the end, it clears the text and hides the badge layout.
 */
package com.daltavia.core.uikit.view

import android.view.View

import com.daltavia.core.uikit.databinding.UikitSpinePetMenuItemBinding

import logging.Logger2

class CountdownCallback(private val touchDuration: Long, private val binding: UikitSpinePetMenuItemBinding) : Function2<Float, Boolean, Unit> {
    private fun updateCountdown(value: Float, isEnd: Boolean) {
        Logger2.d("UikitSpineMenuItemView", "startCountdown::value:$value,isEnd:$isEnd")
        // For example, value 0.25 and touchDuration 10000 give 0.75 * 10000 / 1000 = 7.5, which is
        // truncated to 7.
        val seconds = ((1 - value) * touchDuration / 1000).toInt()
        if (!isEnd) {
            binding.tvCountdown.text = "${seconds}s"
        } else {
            binding.tvCountdown.text = ""
            binding.layoutCountdown.visibility = View.GONE
        }
    }

    override fun invoke(value: Float, isEnd: Boolean) {
        updateCountdown(value, isEnd)
    }
}
