package com.cydanix.feature.echo.echo_api.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.auth.HttpClientManager
import dranolor.gamematch.GameMatchApi
import httpcall.enqueueResult

/**
 * Covers the screen while the server looks for players of game [gameTy]: the seconds waited so far
 * and a cancel, which leaves the pool. The match result reaches the app as a message that opens the match dialog.
 */
class StartMatchGameFullScreenDialog : DialogFragment() {
    private var gameTy = 0
    private var clickTime = 0L

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val status = TextView(context).apply { setTextColor(Color.WHITE); textSize = 18f; gravity = Gravity.CENTER }
        val cancel = TextView(context).apply {
            text = "取消匹配"; setTextColor(Color.WHITE); gravity = Gravity.CENTER; setPadding(0, 48, 0, 0)
            setOnClickListener {
                // The callers join the pool with no scene id and no room: neither is sent.
                HttpClientManager.create(GameMatchApi::class.java).cancelPlayTogether(null, null).enqueueResult(false) {}
                dismissAllowingStateLoss()
            }
        }
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL; gravity = Gravity.CENTER; setBackgroundColor(Color.parseColor("#CC000000"))
            addView(status); addView(cancel)
        }
        val started = SystemClock.elapsedRealtime()
        val tick = object : Runnable {
            override fun run() {
                status.text = "正在匹配玩家… ${(SystemClock.elapsedRealtime() - started) / 1000}s"
                status.postDelayed(this, 1000)
            }
        }
        tick.run()
        return Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen).apply {
            setContentView(root)
            setOnDismissListener { status.removeCallbacks(tick) }
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        // Leaving with the back button also leaves the pool.
        HttpClientManager.create(GameMatchApi::class.java).cancelPlayTogether(null, null).enqueueResult(false) {}
        super.onCancel(dialog)
    }

    companion object {
        @JvmStatic
        fun newInstance(gameTy: Int, clickTime: Long) = StartMatchGameFullScreenDialog().apply {
            this.gameTy = gameTy
            this.clickTime = clickTime
        }
    }
}
