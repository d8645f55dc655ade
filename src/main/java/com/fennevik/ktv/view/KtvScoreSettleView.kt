package com.fennevik.ktv.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.fennevik.ktv.bean.KtvReceiveScoreInfo

/**
 * The score shown over the KTV panel when a song ends: the song, its total score and the server's
 * verdict. It stays for a countdown, after which the owner puts the panel back.
 */
open class KtvScoreSettleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val songText = TextView(context)
    private val scoreText = TextView(context).apply { textSize = 28f }
    protected val detailText = TextView(context)
    private var timer: CountDownTimer? = null

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        addView(songText)
        addView(scoreText)
        addView(detailText)
    }

    open fun bindData(data: KtvReceiveScoreInfo?) {
        songText.text = data?.song_name
        scoreText.text = "${data?.total_score ?: 0}分"
        detailText.text = data?.tips ?: data?.result
    }

    /** Calls [done] after [seconds]; a new countdown or [stopCountDown] drops the running one. */
    fun startCountDown(seconds: Int, done: () -> Unit) {
        stopCountDown()
        timer = object : CountDownTimer(seconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                timer = null
                done()
            }
        }.start()
    }

    fun stopCountDown() {
        timer?.cancel()
        timer = null
    }
}
