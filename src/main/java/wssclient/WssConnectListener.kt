package wssclient

import okhttp3.Response

/** Connection events for one registered wss observer (the game bridge tells its game about them). */
abstract class WssConnectListener {
    abstract fun onConnected()
    abstract fun onClosing(code: Int)
    abstract fun onClosed(code: Int, reason: String)
    abstract fun onFailure(response: Response?, throwable: Throwable)
}
