/*
 * Reports exposure and click events for the room recommendation popup to analytics. Both events
 * carry the same popup_type, a room_id that becomes 0 when info or its id is null, and a room_type
 * from putRoomType.
 */
package com.cydanix.feature.echo.echo_api.ui.recommend

import analytics.IdentityManager
import app.analytics3.AnalysisSdk
import com.cydanix.feature.echo.echo_api.bean.RecomRoomDialogInfo
import event.AnalyticsEvent

/**
 * 推荐房弹窗模块：埋点上报（inviting_popup_expose / inviting_popup_click）
 *
 * room_type 取值（按顺序匹配）：
 * - pop_target == 4 → ktv_room
 * - alert_type == 0 → ActivityTryst2CP
 * - alert_type == 4 → AudioTrystTriadic
 * - alert_type == 1 → public_audio_social
 * - alert_type == 2 → public_audio_game
 * - alert_type == 3 → MakeFriends9
 */
object RecommendTracker {

    fun trackExpose(info: RecomRoomDialogInfo?) {
        val event = AnalyticsEvent("inviting_popup_expose").apply {
            put("popup_type", "room_dropdown_popup")
            put("room_id", info?.room_id ?: 0)
            putRoomType(info)
        }
        // If the IdentityManager service is not available, the event is dropped without error.
        AnalysisSdk.getService(IdentityManager::class.java)
            ?.track(event)
    }

    /**
     * buttonContent is sent unchanged as button_content, so the caller decides which label text is
     * reported.
     */
    fun trackClick(buttonContent: String, info: RecomRoomDialogInfo?) {
        val event = AnalyticsEvent("inviting_popup_click").apply {
            put("popup_type", "room_dropdown_popup")
            put("button_content", buttonContent)
            put("room_id", info?.room_id ?: 0)
            putRoomType(info)
        }
        AnalysisSdk.getService(IdentityManager::class.java)
            ?.track(event)
    }

    /**
     * pop_target 4 wins over any alert_type. When nothing matches, room_type is left out of the
     * event instead of being sent empty.
     */
    private fun AnalyticsEvent.putRoomType(info: RecomRoomDialogInfo?) {
        val roomType = when {
            info?.pop_target == 4 -> "ktv_room"
            info?.alert_type == 0 -> "ActivityTryst2CP"
            info?.alert_type == 4 -> "AudioTrystTriadic"
            info?.alert_type == 1 -> "public_audio_social"
            info?.alert_type == 2 -> "public_audio_game"
            info?.alert_type == 3 -> "MakeFriends9"
            else -> null
        }
        if (roomType != null) {
            put("room_type", roomType)
        }
    }
}
