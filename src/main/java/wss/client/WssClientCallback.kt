package wss.client

import com.daltavia.core.wss.bean.WssResponseMessage

/** Sees every frame the wss client receives, before the observers. */
fun interface WssClientCallback {
    fun onMessage(message: WssResponseMessage)
}
