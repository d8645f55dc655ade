/*
 * Builds analytics events for voice-room activity and sends each one to the IdentityManager
 * service, which is fetched from AnalysisSdk again on every call. Each method fills an
 * AnalyticsEvent with keyed properties and calls track. When the service lookup returns null,
 * nothing is sent. Game start and game cancel take their figures from shared state (DranoLorState
 * and ValueCache) rather than from parameters. Game start also clears DranoLorState's seat and
 * scene values after sending, so those values must be set again before its next call.
 */
package app.liveroom

import analytics.IdentityManager
import app.analytics3.AnalysisSdk
import event.AnalyticsEvent
import app.env.ValueCache
import app.clock.Clock
import dranolor.state.DranoLorState
import java.text.DecimalFormat

/**
 * 语音房统计追踪
 */
object LiveRoomTracker {
    /**
     * 追踪应用点击事件
     */
    fun trackAppClick(title: String, elementContent: String) {
        // The lookup is cast to a nullable type and checked before the event is built, so when no
        // service is available this method does no work at all.
        val identityManager = AnalysisSdk.getService(IdentityManager::class.java) as IdentityManager?
        if (identityManager != null) {
            identityManager.track(
                AnalyticsEvent("app_click")
                    .put("\$title", title)
                    .put("\$element_content", elementContent)
            )
        }
    }

    /**
     * 追踪公共音频点击
     */
    fun trackPublicAudioClick(elementContent: String, objectId: String, attachmentId: Int?) {
        val identityManager = AnalysisSdk.getService(IdentityManager::class.java) as IdentityManager?
        identityManager?.track(
            AnalyticsEvent("mutual_click_template").apply {
                put("\$title", "public_audio")
                put("\$element_content", elementContent)
                put("mutual_object_id", objectId)
                // A null attachment id is sent as 0, so this event always carries the
                // attachment_id key.
                put("attachment_id", attachmentId ?: 0)
            }
        )
    }

    /**
     * 追踪公共弹窗曝光
     */
    fun trackPopupExpose(title: String = "", popupType: String, attachmentId: String? = null) {
        // Unlike the null-checked methods, this one builds the event before looking up the
        // service, so the event is built even when it is then discarded.
        val event = AnalyticsEvent("common_popup_expose")
        event.put("\$title", title)
        event.put("popup_type", popupType)
        // A null id leaves the key out entirely rather than sending an empty value.
        if (attachmentId != null) event.put("attachment_id", attachmentId)
        val service = AnalysisSdk.getService(IdentityManager::class.java) as IdentityManager?
        service?.track(event)
    }

    /**
     * 追踪公共弹窗点击
     */
    fun trackPopupClick(
        title: String = "",
        popupType: String,
        buttonContent: String,
        attachmentId: String? = null
    ) {
        val event = AnalyticsEvent("common_popup_click")
        event.put("\$title", title)
        event.put("popup_type", popupType)
        event.put("popup_button_content", buttonContent)
        // A null attachment id leaves the key off, as in trackPopupExpose.
        if (attachmentId != null) event.put("attachment_id", attachmentId)
        val service = AnalysisSdk.getService(IdentityManager::class.java) as IdentityManager?
        service?.track(event)
    }

    /** A choice inside a common popup: [option] is the chosen item's label. */
    fun trackPopupOptionClick(title: String = "", popupType: String, option: String) {
        // This uses the same event name as trackPopupClick but sets popup_option_content instead
        // of popup_button_content, so option clicks and button clicks differ only in which key is
        // present.
        val event = AnalyticsEvent("common_popup_click")
        event.put("\$title", title)
        event.put("popup_type", popupType)
        event.put("popup_option_content", option)
        (AnalysisSdk.getService(IdentityManager::class.java) as IdentityManager?)?.track(event)
    }

    /**
     * 追踪游戏开始
     */
    fun trackGameStart() {
        val state = DranoLorState
        val maxSeats = state.maxSeats
        // With no seat count, or a count of 0, the method returns before tracking anything, and
        // the shared state is left as it is.
        if (maxSeats == null || maxSeats == 0) return
        val sceneId = state.sceneId
        // A missing or zero scene id likewise stops the event, leaving maxSeats untouched.
        if (sceneId == null || sceneId == 0L) return
        val room = state.currentRoom
        room?.ext?.sud_info?.sud_game_id?.toLong()

        val event = AnalyticsEvent("mutual_click_template")
            .put("\$title", "cydanix_game_upper_icon_startgame")
        // The seat count becomes the element content, the scene id becomes the object id, and the
        // current Clock time is sent as attachment_id.
        val identityManager = AnalysisSdk.getService(IdentityManager::class.java) as IdentityManager?
        identityManager?.track(
            event.put("\$element_content", maxSeats.toString())
                .put("mutual_object_id", sceneId.toString())
                .put("attachment_id", Clock.now())
        )

        // Both values are cleared after sending, so a second call with no fresh values returns
        // early at the seat check.
        DranoLorState.apply {
            this.maxSeats = null
            this.sceneId = null
        }
    }

    /**
     * 追踪进入房间
     */
    fun trackEnterRoom(
        roomId: String?,
        sensorRoomType: String?,
        enterType: String?,
        attachmentId: String?,
        success: Boolean,
        nType: Int?,
        code: Int = 0
    ) {
        val service = AnalysisSdk.getService(IdentityManager::class.java) as IdentityManager?
        if (service != null) {
            val event = AnalyticsEvent("enter_live_room")
            // The result flag and error_code are always written, and error_code defaults to 0 when
            // the caller passes none. The remaining keys are added only when their values are
            // present.
            event.put("enter_live_room_result", success)
            // The !! assumes the string check above has already excluded null.
            if (!app.util.isNullString(sensorRoomType)) event.put("room_type", sensorRoomType!!)
            if (!app.util.isNullString(enterType)) event.put("enter_type", enterType!!)
            roomId?.let { event.put("room_id", it) }
            attachmentId?.let { event.put("attachment_id", it) }
            nType?.let { event.put("n_type", it) }
            event.put("error_code", code)
            service.track(event)
        }
    }

    /**
     * 追踪游戏取消
     */
    fun trackGameCancel() {
        val identityManager = AnalysisSdk.getService(IdentityManager::class.java) as IdentityManager?
        if (identityManager != null) {
            val event = AnalyticsEvent("mutual_click_template")
                .put("\$title", "cydanix_game_upper_icon_cancel")
            identityManager.track(
                event.put("\$element_content", ValueCache.getCachedInt().toString())
                    .put("mutual_object_id", ValueCache.getCachedLong().toString())
                    .put("attachment_id", Clock.now())
            )
        }
    }

    /**
     * 追踪离开房间
     */
    fun trackLeaveRoom(roomId: String?, roomName: String?, success: Boolean, enterTime: Long) {
        val service = AnalysisSdk.getService(IdentityManager::class.java) as IdentityManager?
        if (service != null) {
            val event = AnalyticsEvent("leave_live_room")
            event.put("leave_live_room_result", success)
            // The room name is stored under room_type, the same key that trackEnterRoom fills from
            // sensorRoomType.
            if (!app.util.isNullString(roomName)) event.put("room_type", roomName!!)
            roomId?.let { event.put("room_id", it) }
            // A non-positive enterTime means no usable start time, so the duration key is omitted.
            if (enterTime > 0L) {
                // 停留时长，单位分钟
                val duration = (System.currentTimeMillis() - enterTime).toFloat() / 1000.0f / 60
                // DecimalFormat uses the default locale, so the decimal separator follows the
                // device settings.
                event.put("duration", DecimalFormat("0.##").format(duration))
            }
            service.track(event)
        }
    }

    /**
     * 追踪页面生命周期
     */
    fun trackPageLifecycle(lifecycle: String, quiet: Boolean) {
        val service = AnalysisSdk.getService(IdentityManager::class.java) as IdentityManager?
        if (service != null) {
            val event = AnalyticsEvent("page_lifecycle")
            event.put("page", "live")
            event.put("lifecycle", lifecycle)
            // The quiet flag is recorded as is_normal_close.
            event.put("is_normal_close", quiet)
            service.track(event)
        }
    }

    /**
     * 追踪互动点击
     */
    fun trackMutualClick(
        title: String,
        elementContent: String,
        targetId: String,
        roomId: Int?,
        success: Boolean
    ) {
        val service = AnalysisSdk.getService(IdentityManager::class.java) as IdentityManager?
        if (service != null) {
            val event = AnalyticsEvent("mutual_click_template")
            event.put("\$title", title)
            event.put("\$element_content", elementContent)
            event.put("mutual_click_is_success", success)
            event.put("mutual_object_id", targetId)
            // The room id is sent under attachment_id and is left out when null.
            roomId?.let { event.put("attachment_id", it) }
            service.track(event)
        }
    }

    /**
     * 追踪服务状态
     */
    fun trackServiceState(serviceName: String, state: String, error: String) {
        val service = AnalysisSdk.getService(IdentityManager::class.java) as IdentityManager?
        if (service != null) {
            val event = AnalyticsEvent("service_state")
            event.put("service_name", serviceName)
            event.put("state", state)
            // The error string is always included, even when the caller passes an empty one.
            event.put("error", error)
            service.track(event)
        }
    }
}
