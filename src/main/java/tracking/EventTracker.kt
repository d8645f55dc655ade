/*
 * Logs a failed gift send, then reports the same details as a gift_send_error analytics event.
 */
package tracking

import app.analytics3.AnalysisSdk
import analytics.IdentityManager
import com.cydanix.core.common.data.gift.Gift
import event.AnalyticsEvent
import game.logging.Logger

/** Reports a gift send that stopped before reaching the server, with where it came from and why. */
object EventTracker {
    fun trackGiftSendError(
        event: String, gift: Gift?, panelType: String?, boxCategory: String?, sceneId: String?,
        className: String?, recomId: String?, pageName: String?, errorMsg: String?,
    ) {
        // The log gets only the gift id, scene, box, class and message, while every parameter goes
        // into the event.
        Logger.getLogger().i("EventTracker", "$event gift=${gift?.id} scene=$sceneId box=$boxCategory from=$className: $errorMsg")
        // Nothing is reported when AnalysisSdk has no IdentityManager service. Null values are
        // passed to put as they are.
        AnalysisSdk.getService(IdentityManager::class.java)?.track(
            AnalyticsEvent("gift_send_error")
                .put("event", event).put("gift_id", gift?.id).put("panel_type", panelType)
                .put("box_category", boxCategory).put("scene_id", sceneId).put("class_name", className)
                .put("recom_id", recomId).put("page_name", pageName).put("error_msg", errorMsg)
        )
    }
}
