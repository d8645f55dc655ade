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

    /** Whether the ban mask is up: raised while a banned user goes from the ban popup to the appeal page. */
    @Volatile
    var banMaskShowing = false
        private set

    fun setBanMask(show: Boolean) {
        banMaskShowing = show
    }

    fun handleResponse(code: Int, statusCode: Int, error: String?, json: JSONObject?, url: HttpUrl) {
        if (url.queryParameter("client_handle_$statusCode") != null) return
        EventBus.post(OverlayEvent(code, statusCode, error, json, url.encodedPath))
    }
}
