/*
 * Menu item view that inflates its binding into itself, shows background and name images from the
 * bound config, and runs a countdown badge when the play data has a positive touch duration.
 * bindData stores the config, which is exposed through data, loads both images, and then starts or
 * stops the countdown. Each tick goes through a CountdownCallback, which writes the remaining
 * seconds and hides the badge at the end.
 */
package com.daltavia.core.uikit.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import imageload.loadImage

import com.cydanix.core.common.data.live.InterPlay
import com.cydanix.core.common.data.live.InterPlayConfig
import com.daltavia.core.uikit.databinding.UikitSpinePetMenuItemBinding

class UikitSpineMenuItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val TAG = UikitSpineMenuItemView::class.java.simpleName
    private var binding: UikitSpinePetMenuItemBinding? = null
    private var mInterPlayConfig: InterPlayConfig? = null

    val data: InterPlayConfig?
        get() = mInterPlayConfig

    init {
        binding = UikitSpinePetMenuItemBinding.inflate(LayoutInflater.from(getContext()), this, true)
    }

    fun bindData(data: InterPlayConfig?, interPlay: InterPlay?) {
        mInterPlayConfig = data
        binding?.let {
            it.ivBackground.loadImage(data?.background_icon)
            it.ivName.loadImage(data?.name_icon)
        }

        showCountDown(interPlay)
    }

    private fun showCountDown(interPlay: InterPlay?) {
        // touch_duration is treated as milliseconds, because CountdownCallback divides it by 1000
        // to get seconds.
        val duration = interPlay?.touch_duration ?: 0L
        // With a missing or zero duration, a previous countdown is stopped and hidden.
        if (duration > 0) {
            binding?.let {
                it.layoutCountdown.visibility = View.VISIBLE
                it.countdownView.setCountdownDuration(duration)
                // Each bind starts the countdown with a new callback tied to this binding's badge
                // views.
                it.countdownView.startCountdown(CountdownCallback(duration, it))
            }
        } else {
            binding?.countdownView?.stopCountDown()
            binding?.layoutCountdown?.visibility = View.GONE
        }
    }

    /**
     * 是否正在倒计时中
     */
    fun isCountingDown(): Boolean {
        return binding?.layoutCountdown?.visibility == View.VISIBLE && binding?.countdownView?.isCountingDown() == true
    }
}
