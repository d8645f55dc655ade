/*
 * Builds one behavior event DTO per call and prefills it with timestamps and member and app fields
 * from the SDK config. The caller can then override those fields, and the event is sent on an IO
 * coroutine. Sends are spaced at least 50 ms apart through a shared reservation time. Each event
 * goes out alone as its own HTTP request.
 */
package app.analytics.behavior

import android.os.SystemClock
import app.analytics3.AnalysisSdk
import app.analytics3.logger
import app.auth.HttpClientManager
import app.call.ext.enqueue
import app.kit.JsonUtils
import app.util.isNullString
import com.daltavia.core.analysis.behavior.BehaviorEventDto
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 行为分析服务——每次事件独立上报，不缓存队列
 * 上报时间由 BehaviorEventDto.startTime 描述
 *
 */
object BehaviorTrackService {

    private const val TAG = "BehaviorTrackService"

    /**
     * SupervisorJob keeps one failed send from cancelling the scope and the sends after it.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /** 最近一次预约的上报时间（elapsedRealtime，ms），用于限流 */
    private val lastReportTime = AtomicLong(0L)

    /**
     * SimpleDateFormat is not thread-safe, so each use below locks on its own instance.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
    private val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)

    /**
     * 提交一条行为事件，独立上报
     * @param scene  事件场景
     * @param action 事件动作
     * @param block  DTO DSL，预填充公共字段，调用方可覆盖
     */
    fun track(
        scene: String,
        action: String,
        block: BehaviorEventDto.() -> Unit
    ) {
        val dto = BehaviorEventDto().apply {
            startTime = synchronized(dateTimeFormat) { dateTimeFormat.format(Date()) }
            ds = synchronized(dateFormat) { dateFormat.format(Date()) }
            memberId = AnalysisSdk.config.memberId
            memberSex = AnalysisSdk.config.behaviorMemberSex ?: 0
            osType = "android"
            apiAppVersion = AnalysisSdk.config.appVersion ?: ""
            recomId = AnalysisSdk.config.recomId ?: ""
        }
        // This runs after the defaults, so any field the block assigns replaces the prefilled
        // value.
        dto.block()
        // 限流：两次上报间隔至少 50ms，用 now+offset 预约下一次上报时间，依次延后 50、100、150…
        val now = SystemClock.elapsedRealtime()
        // Example: if the last reservation is 1000 and now is 1020, offset is 30 and 1050 is
        // reserved; a call at 1030 then gets offset 70 and reserves 1100.
        val offset = (50L - (now - lastReportTime.get())).coerceAtLeast(0L)
        lastReportTime.set(now + offset)
        scope.launch {
            if (offset > 0) {
                delay(offset)
            }
            send(scene, action, dto)
        }
    }

    private fun send(scene: String, action: String, dto: BehaviorEventDto) {
        try {
            // With no base URL configured, the event is dropped without logging.
            if (AnalysisSdk.config.behaviorBaseUrl.isNullString()) return
            val eventDataJson = JsonUtils.toJson(dto)
            HttpClientManager.createService(AnalysisSdk.config.behaviorBaseUrl ?: "", null, BehaviorApi::class.java)
                .reportBehaviorEvent(scene, action, eventDataJson)
                .enqueue {
                    // Only failures are logged; successful responses are ignored.
                    onFailure = { _, error ->
                        logger.error(TAG, error, "behavior report failed: scene=$scene")
                    }
                }
        } catch (e: Exception) {
            logger.error(TAG, e, "behavior report error: scene=$scene")
        }
    }
}
