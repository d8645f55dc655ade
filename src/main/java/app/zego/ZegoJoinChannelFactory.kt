/*
 * Builds join-channel callbacks that report each result code as a zego_join_channel analytics
 * event, together with the room's ids and the role given at creation. The second callback argument
 * is ignored, and nothing is reported when no tracker service is found.
 */
package app.zego

import app.analytics3.AnalysisSdk
import analytics.IdentityManager
import event.AnalyticsEvent
import tracker.AnalyticsTracker
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom

/**
 * ZEGO 加入频道回调工厂
 */
object ZegoJoinChannelFactory {

    /**
     * 创建一个 ZEGO join_channel 回调。
     */
    fun createJoinChannelAction(
        roomInfo: DranoLorRoom?,
        role: String
    ): (Int, Any?) -> Unit = { code, _ ->
        val tracker: AnalyticsTracker? = AnalysisSdk.getService(IdentityManager::class.java)
        if (tracker != null) {
            tracker.track(
                AnalyticsEvent("zego_join_channel").apply {
                    // Null room info sends null channel_id and room_id.
                    put("channel_id", roomInfo?.channel_id)
                    put("room_id", roomInfo?.id)
                    put("role", role)
                    put("code", code)
                }
            )
        }
    }
}
