/*
 * Collects timing marks for opening a live room and reports them with room details as a
 * show_live_room analytics event. Callers record each stage through setTimestamps, then call
 * reportShow. The marks live in this singleton and are not cleared after a report, so a mark that
 * is not set again keeps its earlier value.
 */
package app.liveroom

import app.analytics3.AnalysisSdk
import analytics.IdentityManager
import event.AnalyticsEvent
import app.util.isNullString

/**
 * 房间展示埋点助手
 */
object ShowLiveRoomTracker {

    private var startAt: Long = 0L
    private var responseAt: Long = 0L
    private var viewCreateAt: Long = 0L
    private var showAt: Long = 0L
    //是否第一次展示
    private var isFirstShow  = true

    /**
     * 设置各时间节点
     */
    fun setTimestamps(
        startAt: Long? = null,
        responseAt: Long? = null,
        viewCreateAt: Long? = null,
        showAt: Long? = null
    ) {
        // A null argument leaves its mark unchanged, so each stage can set only its own.
        startAt?.let { this.startAt = it }
        responseAt?.let { this.responseAt = it }
        viewCreateAt?.let { this.viewCreateAt = it }
        showAt?.let { this.showAt = it }
    }


    /**
     * 上报房间展示事件
     */
    fun reportShow(
        roomId: String?,
        mode: Int?,
        roomType: String?,
        nType: Int?,
        comeFrom: String?,
        referRoomId: String?,
        message: String? = null
    ) {
        // 计算耗时
        val apiCost = responseAt - startAt
        val renderCost = showAt - responseAt
        val createViewCost = viewCreateAt - responseAt
        val allCost = showAt - startAt

        // 简单校验，发现脏数据（如负数或过大值）时上报错误时间记录
        if (apiCost < 0 || apiCost > 10000 ||
            renderCost < 0 || renderCost > 10000 ||
            createViewCost < 0 || createViewCost > 10000 ||
            allCost < 0 || allCost > 10000 ||
            createViewCost > renderCost) {
            AnalysisSdk.getService(IdentityManager::class.java)?.track(AnalyticsEvent("error_time_record").apply {
                if (!isNullString(roomId)) put("room_id", roomId ?: "")
                put("start_at", startAt)
                put("response_at", responseAt)
                put("create_at", viewCreateAt)
                put("show_at", showAt)
            })
        }

        // 打点
        AnalysisSdk.getService(IdentityManager::class.java)?.track(AnalyticsEvent("show_live_room").apply {
            if (!isNullString(roomId)) put("room_id", roomId ?: "")
            if (mode != null) put("mode", mode.toString())
            if (!isNullString(roomType)) put("room_type", roomType ?: "")
            if (nType != null) put("n_type", nType.toString())
            if (!isNullString(message)) put("message", message ?: "")
            if (!isNullString(comeFrom)) put("come_from", comeFrom ?: "")
            if (!isNullString(referRoomId)) put("refer_room_id", referRoomId ?: "")

            put("api_cost_long", apiCost)
            put("render_cost_long", renderCost)
            put("create_view_cost_long", createViewCost)
            put("all_cost_long", allCost)
            put("is_first_show_bool", isFirstShow)

        })
        isFirstShow = false
    }
}
