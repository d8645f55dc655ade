package wssclient

import okhttp3.Response

/** The connection events of the wss client, for the one who started it. */
interface WssListener {
    fun onOpen()
    fun onReconnect(times: Int)
    fun onClose(code: Int, reason: String)
    fun onFail(response: Response?, t: Throwable)
}
