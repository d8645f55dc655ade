/*
 * Holds message bubble and simulated-chat timing settings, all non-null with defaults. The
 * companion builds the default threshold list, where each entry pairs a day index with a fetch gap
 * in minutes. A new instance starts with six entries in rising order of both values.
 */
package com.cydanix.feature.config.bean

import androidx.annotation.Keep
import com.daltavia.core.common.bean.BaseBean

@Keep
class JhMessageConfig : BaseBean() {
    /**
     * 1440 minutes is 24 hours.
     */
    var message_in_box_minute: Int = 1440  // 消息气泡显示分钟
    var message_box_mic_together_minute: Int = 2  // 开麦时同屏的消息分钟数
    var siminfo_page_size: Int = 20  // 拉取模拟会话信息页数
    var siminfo_enter_batch_count: Int = 3  // 模拟聊天入场接口，合并队列数
    var siminfo_enter_batch_interval_ms: Long = 1000L // 模拟聊天入场接口，合并间隔
    /**
     * 300 seconds is five minutes.
     */
    var siminfo_private_chat_min_gap_sec: Long = 300
    var siminfo_enter_batch_min_gap_sec: Long = 60 // 入场接口相隔一分钟触发
    var siminfo_lazy_loop_interval_sec: Long = 600 // 会话信息拉取时间间隔 10分钟
    /**
     * Each construction builds a new list from defaultLazyTimeThreshold, so instances never share
     * the default list.
     */
    var siminfo_lazy_time_threshold: List<SimInfoLazyTimeThreshold> = defaultLazyTimeThreshold()

    companion object {
        fun defaultLazyTimeThreshold(): List<SimInfoLazyTimeThreshold> {
            return listOf(
                    createThreshold(0, 10), // 开通就开不了聊天 -> 10 分钟
                    createThreshold(1, 60), // 第2天 -> 60分钟
                    createThreshold(2, 120), // 第3天 -> 2小时
                    createThreshold(3, 12 * 60), // 第4天 -> 12小时
                    createThreshold(6, 24 * 60), // 第7天 -> 24小时
                    createThreshold(9, 120 * 60), // 第10天 -> 120小时
            )
        }

        // Builds one threshold with apply; for example createThreshold(3, 12 * 60) gives day index
        // 3 with a 720-minute gap.
        fun createThreshold(expireChatDay: Long, fetchGapMinute: Long): SimInfoLazyTimeThreshold {
            return SimInfoLazyTimeThreshold().apply {
                this.expire_chat_day = expireChatDay
                this.fetch_gap_minute = fetchGapMinute
            }
        }
    }
}
