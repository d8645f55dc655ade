/*
 * Carries promoter activity data and decides whether a given time falls inside its start/end
 * window. isInActivityPeriod turns both strings into epoch millis through the companion's
 * parseTime, logs the parsed values on a TaskRunner task, then tests inclusive range membership.
 */
package com.cydanix.dranolor.dranolor_api.fishing

import androidx.annotation.Keep
import com.daltavia.core.common.bean.BaseBean
import logging.Logger2
import task.TaskRunner
import java.text.SimpleDateFormat
import java.util.Locale

@Keep
data class JhFishingPromoterBean(
    val start_at: String? = null,
    val end_at: String? = null,
    val is_host: Boolean = false,
    val has_permit: Boolean = false,
    val permission_days: Int = 0,
    val deadline_at: Long = 0L,
    val unlock_progress: Int = 0,
    val unlock_target: Int = 0,
) : BaseBean() {

    fun isInActivityPeriod(nowMs: Long): Boolean {
        // A missing or unparseable start or end makes the result false instead of throwing.
        val startMs = parseTime(start_at) ?: return false
        val endMs = parseTime(end_at) ?: return false
        TaskRunner.run {
            Logger2.log("JhFishingPromoterBean",
                "isInActivityPeriod::startMs=$startMs, endMs=$endMs, nowMs=$nowMs")
        }
        // Both ends are inclusive, so nowMs equal to endMs counts; if startMs is after endMs the
        // range is empty and the result is false.
        return nowMs in startMs..endMs
    }

    companion object {

        // Parses "yyyy-MM-dd HH:mm:ss" into epoch millis; null when blank or unparseable.
        private fun parseTime(time: String?): Long? {
            if (time.isNullOrBlank()) return null
            return try {
                // A new formatter is built on each call, so no SimpleDateFormat instance is shared
                // across threads; it parses in the default time zone.
                val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                format.parse(time)?.time
            } catch (e: Throwable) {
                null
            }
        }
    }
}
