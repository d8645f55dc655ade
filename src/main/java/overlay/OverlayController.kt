package overlay

import app.eventbus.BusEvent
import app.eventbus.EventBus
import okhttp3.HttpUrl
import org.json.JSONObject

/**
 * Business status codes the server asks the client to show (an overlay over the current screen).
 * A request that carries `client_handle_<statusCode>` handles that code itself.
 */
object OverlayController {
    class OverlayEvent(val code: Int, val statusCode: Int, val error: String?, val data: JSONObject?, val path: String) : BusEvent()

    /** Whether the mask over a banned member's screens is up (raised while the appeal page is open). */
    @Volatile
    var isBanMaskShown = false
        private set

    fun setBanMask(show: Boolean) {
        isBanMaskShown = show
    }

    fun handleResponse(code: Int, statusCode: Int, error: String?, json: JSONObject?, url: HttpUrl) {
        if (url.queryParameter("client_handle_$statusCode") != null) return
        EventBus.post(OverlayEvent(code, statusCode, error, json, url.encodedPath))
    }
}
