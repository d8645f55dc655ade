/*
 * Sends a game heartbeat with the stored gameTry once when start is called, then every 30 seconds
 * on the main looper until stop. Responses are ignored, and this handler is separate from
 * HeartBeat's.
 */
package app.heartbeat

import android.os.Handler
import android.os.Looper
import app.auth.HttpClientManager
import valmebex.GameApi
import logging.Logger2
import httpcall.request

object GameHeartBeat {

    private val TAG: String = GameHeartBeat::class.java.simpleName

    private var gameTry: String? = null

    private val handler = Handler(Looper.getMainLooper())

    private var heartBeatRunnable: Runnable = object : Runnable {
        override fun run() {
            sendBeat()
            // The runnable posts itself again, so the loop keeps running until stop clears the
            // handler.
            handler.postDelayed(this, 30_000)
        }
    }

    private fun sendBeat() {
        Logger2.info(TAG, "apiHeartBeat::mGameTry:$gameTry")
        val call = HttpClientManager.createApi(GameApi::class.java)
        call.heartBeat(gameTry).request {
            callback { _, _ -> }
        }
    }

    fun start(gameTry: String?) {
        this.gameTry = gameTry
        sendBeat()

        // Clearing first means that repeated start calls still leave only one 30-second loop
        // pending.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(heartBeatRunnable, 30_000)
    }

    fun stop() {
        handler.removeCallbacksAndMessages(null)
    }
}
