/*
 * Reads SIM info fetch settings from the active config on every property access. Each value is
 * clamped to a usable floor, and second values become milliseconds. getFetchGapMs matches a chat's
 * age against the sorted lazy thresholds to pick the wait between fetches.
 */
package app.siminfo

import com.cydanix.feature.config.bean.JhMessageConfig
import com.cydanix.feature.config.bean.SimInfoLazyTimeThreshold
import cyvanex.ConfigManager

object SimInfoConfig {
    val jhMessageConfig: JhMessageConfig
        get() {
            val cur = ConfigManager.activeConfig.get()
            if (cur != null && cur.jh_message_config != null) {
                return cur.jh_message_config!!
            }
            return JhMessageConfig()
        }
    val enterBatchCount: Int
        get() = this.jhMessageConfig.siminfo_enter_batch_count.coerceAtLeast(1)
    val enterBatchIntervalMs: Long
        get() = this.jhMessageConfig.siminfo_enter_batch_interval_ms.coerceAtLeast(0L)
    val enterBatchMinGapMs: Long
        get() = this.jhMessageConfig.siminfo_enter_batch_min_gap_sec.coerceAtLeast(0L) * 1000L
    val lazyTimeThresholds: List<SimInfoLazyTimeThreshold>
        get() {
            val list = this.jhMessageConfig.siminfo_lazy_time_threshold
            return if (list == null || list.isEmpty()) {
                // Both branches sort ascending by expire_chat_day, which getFetchGapMs relies on
                // to stop at the first larger day.
                JhMessageConfig.defaultLazyTimeThreshold().sortedWith(Comparator { a, b ->
                    compareValues(a.expire_chat_day, b.expire_chat_day)
                })
            } else {
                list.sortedWith(Comparator { a, b ->
                    compareValues(a.expire_chat_day, b.expire_chat_day)
                })
            }
        }
    val lazyLoopIntervalMs: Long
        get() = this.jhMessageConfig.siminfo_lazy_loop_interval_sec.coerceAtLeast(0L) * 1000L
    val pageSize: Int
        get() = this.jhMessageConfig.siminfo_page_size.coerceAtLeast(1)
    val privateChatMinGapMs: Long
        get() = this.jhMessageConfig.siminfo_private_chat_min_gap_sec.coerceAtLeast(0L) * 1000L
    fun getFetchGapMs(lastMsgTimeMs: Long, nowMs: Long): Long {
        val thresholds = this.lazyTimeThresholds
        // The age is counted in whole days, rounded down, and a future last message counts as 0.
        // Example: with thresholds at 0, 3 and 7 days and a 5-day-old chat, the loop takes 3 and
        // stops at 7, so 30 minutes becomes 1,800,000 ms. An age below the first threshold still
        // uses the first one.
        val expireDay = (nowMs - lastMsgTimeMs).coerceAtLeast(0L) / 86400000L
        var selected = thresholds.first()
        for (threshold in thresholds) {
            if (threshold.expire_chat_day > expireDay) break
            selected = threshold
        }
        return selected.fetch_gap_minute.coerceAtLeast(0L) * 60000L
    }
}
