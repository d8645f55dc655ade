/*
 * Turns a millisecond timestamp held in a string into a short chat-style label. format tries four
 * formatters in order: today, yesterday, earlier this year, then an older year. Each formatter
 * returns an empty string when its case does not apply, so the first non-empty result wins. Every
 * check compares against the current clock and default calendar, so the same input gets different
 * labels as time passes.
 */
package app.kit

import app.util.isNullString
import java.util.Calendar
import java.util.Date

object DateFormatter {
    fun format(time: String?): String {
        // Input rejected by isNullString, or the literal "0", gets an empty label before any
        // parsing.
        if (isNullString(time) || time == "0") return ""

        var result = ""
        result = formatTodayTime(time)
        if (!isNullString(result)) return result
        result = formatYesterday(time)
        if (!isNullString(result)) return result
        result = formatMonthDay(time)
        if (!isNullString(result)) return result
        result = formatPastYear(time)
        if (!isNullString(result)) return result

        // Reached when all four formatters return empty, for example for a non-numeric string that
        // every formatter fails to parse.
        return result
    }

    fun formatPastYear(time: String?): String {
        try {
            val timestamp = time?.toLongOrNull() ?: return ""
            val currentYear = Calendar.getInstance().get(Calendar.YEAR).toString()
            val messageDate = Date(timestamp)
            val messageYear = messageDate.formatTime("yyyy")
            return if (messageYear == currentYear) return ""
            else messageDate.formatTime("yyyy/M/d")

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    fun formatMonthDay(time: String?): String {
        try {
            val timestamp = time?.toLongOrNull() ?: return ""
            val currentYear = Calendar.getInstance().get(Calendar.YEAR).toString()
            val messageDate = Date(timestamp)
            val messageYear = messageDate.formatTime("yyyy")
            // Only a timestamp from the current year gets a label here, e.g. March 5 becomes
            // "3月5日"; other years are left to formatPastYear.
            return if (messageYear != currentYear) return ""
            else messageDate.formatTime("M月d日")

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    fun formatTodayTime(time: String?): String {
        try {
            val timestamp = time?.toLongOrNull() ?: return ""
            val messageDate = Date(timestamp)
            return if (!messageDate.isToday()) return ""
            else messageDate.formatTime("HH:mm")

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    fun formatYesterday(time: String?): String {
        try {
            val timestamp = time?.toLongOrNull() ?: return ""
            val calendar = Calendar.getInstance()
            // Subtracting one day from now and comparing the formatted day strings matches any
            // moment of the previous calendar day, even across month and year boundaries.
            calendar.add(Calendar.DAY_OF_MONTH, -1)
            val yesterdayDate = calendar.time
            val yesterdayTime = yesterdayDate.formatTime("yyyy-MM-dd")
            val messageTime = Date(timestamp).formatTime("yyyy-MM-dd")
            return if (messageTime == yesterdayTime) return "昨天"
            else ""

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }
}
