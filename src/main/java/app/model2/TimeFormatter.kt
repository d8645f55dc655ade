/*
 * Turns millisecond timestamp strings into short display labels. formatRelativeTime tries four
 * formatters in order. Each formatter returns empty text when its case does not apply, and the
 * first non-empty result wins, so together they cover today, yesterday, this year and other years.
 * Small helpers also format days and seconds and give today's date key.
 */
package app.model2

import app.kit.format
import app.kit.isToday
import app.util.isNullString
import java.util.Calendar
import java.util.Date

object TimeFormatter {
    /**
     * Order matters because a time from today or yesterday would also match this year's month-day
     * case, so the narrower checks run first. For example, a timestamp from yesterday yields "昨天"
     * before formatMonthDay can return a date.
     */
    fun formatRelativeTime(time: String?): String {
        // The literal "0" and null-like strings mean there is no time, so the result is empty
        // text.
        if (time == "0" || time.isNullString()) return ""

        var timeStr = formatClock(time)
        if (!timeStr.isNullString()) return timeStr

        timeStr = formatYesterday(time)
        if (!timeStr.isNullString()) return timeStr

        timeStr = formatMonthDay(time)
        if (!timeStr.isNullString()) return timeStr

        timeStr = formatOtherYear(time)
        return timeStr
    }

    /**
     * 其他年份：显示年月日
     */
    fun formatOtherYear(time: String?): String {
        try {
            // The input is epoch milliseconds, and text that is not a number gives empty text.
            val timestamp = time?.toLongOrNull()
            if (timestamp != null) {
                val currentYear = Calendar.getInstance().get(Calendar.YEAR).toString()
                val date = Date(timestamp)
                val yearStr = date.format("yyyy")
                // Comparing four-digit year strings keeps this case apart from formatMonthDay, so
                // exactly one of the two applies to a numeric timestamp.
                if (yearStr != currentYear) {
                    return date.format("yyyy/M/d")
                }
            }
        } catch (e:Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * 今年内的日期：显示月日
     */
    fun formatMonthDay(time: String?): String {
        try {
            val timestamp = time?.toLongOrNull()
            if (timestamp != null) {
                val currentYear = Calendar.getInstance().get(Calendar.YEAR).toString()
                val date = Date(timestamp)
                val yearStr = date.format("yyyy")
                if (yearStr == currentYear) {
                    return date.format("M月d日")
                }
            }
        } catch (e:Exception) {
            e.printStackTrace()
        }

        return ""
    }


    /**
     * 今天：显示HH:mm
     */
    fun formatClock(time: String?): String {
        try {
            val timestamp = time?.toLongOrNull()
            if (timestamp != null) {
                val date = Date(timestamp)
                if (date.isToday()) {
                    return date.format("HH:mm")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * 昨天：显示"昨天"
     */
    fun formatYesterday(time: String?): String {
        try {
            val timestamp = time?.toLongOrNull()
            if (timestamp != null) {

                val calendar = Calendar.getInstance()
                // The current time moves back a day, and only the yyyy-MM-dd strings are compared,
                // so the time of day is ignored and any moment of the previous calendar day
                // matches.
                calendar.add(Calendar.DAY_OF_MONTH, -1) // 减去一天
                val yesterday = calendar.time

                val yesterdayStr = Date(timestamp).format("yyyy-MM-dd")  // yyyy-MM-dd 格式
                val nowYesterdayStr = yesterday.format("yyyy-MM-dd")  // yyyy-MM-dd 格式
                // 昨天判断
                if (yesterdayStr == nowYesterdayStr) {
                    return "昨天"
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    fun format(date: Date, pattern: String): String = date.format(pattern)

    /** Whole days left in [seconds], counting a started day: 86,400 s is 1, 100 s is 1. */
    fun formatDays(seconds: Long): Long = if (seconds <= 0) 0 else (seconds + 86_399) / 86_400

    /**
     * Negative counts print as "0".
     */
    fun formatSeconds(seconds: Int): String = seconds.coerceAtLeast(0).toString()

    /** Today as "yyyy-MM-dd", e.g. for once-a-day keys. */
    fun currentDateString(): String = Date().format("yyyy-MM-dd")
}
