/*
 * Sends a session heartbeat carrying the stored session and gameTry once when start is called,
 * then every 30 seconds on the main looper until stop. Responses are ignored. This object has its
 * own Handler, so its stop does not affect GameHeartBeat.
 */
package app.heartbeat

import android.os.Handler
import android.os.Looper
import app.auth.HttpClientManager
import valmebex.GameApi
import logging.Logger2
import httpcall.request

object HeartBeat {

    private val TAG: String = HeartBeat::class.java.simpleName

    private var session: String? = null

    private var gameTry: String? = null

    private val handler = Handler(Looper.getMainLooper())

    private var heartBeatRunnable: Runnable = object : Runnable {
        override fun run() {
            sendBeat()
            // Posting itself again after each send keeps the loop going until stop removes it.
            handler.postDelayed(this, 30_000)
        }
    }

    private fun sendBeat() {
        Logger2.info(TAG, "apiHeartBeat::mSession:$session,mGameTry:$gameTry")
        val call = HttpClientManager.createApi(GameApi::class.java)
        call.sessionHeartbeat(session, gameTry).request {
            callback { _, _ -> }
        }
    }

    fun start(session: String?, gameTry: String?) {
        this.session = session
        this.gameTry = gameTry
        sendBeat()

        // Removes any pending loop so that calling start again does not leave two loops running.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(heartBeatRunnable, 30_000)
    }

    fun stop() {
        handler.removeCallbacksAndMessages(null)
    }
}
