/*
 * Turns Unix-second timestamps and numeric amounts into short display strings. It uses an activity
 * label graded by minutes, hours or days, and month-day dates built from two shared formatters.
 */
package app.util.format

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

object TextFormats {
    private val dotDateFormat = SimpleDateFormat("MM.dd", java.util.Locale.CHINA)
    private val dashDateFormat = SimpleDateFormat("MM-dd", java.util.Locale.CHINA)

    fun formatActiveAgo(activeAtSec: Long): String {
        if (activeAtSec <= 0L) return ""
        val now = System.currentTimeMillis()
        // The input is in seconds and is scaled to milliseconds. A future time clamps to diff 0
        // and takes the first branch. For example, activeAtSec 5400 seconds ago gives 90 minutes,
        // which falls in the hours branch and yields 1.
        val time = activeAtSec * 1000
        val diff = (now - time).coerceAtLeast(0)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(diff)
        return when {
            minutes < 1 -> "\u521a\u521a\u6d3b\u8dc3"
            minutes < 60 -> "${minutes}\u5206\u949f\u524d\u6d3b\u8dc3"
            minutes < 24 * 60 -> "${TimeUnit.MILLISECONDS.toHours(diff)}\u5c0f\u65f6\u524d\u6d3b\u8dc3"
            isSameDay(time, now) -> "\u4eca\u65e5\u6d3b\u8dc3"
            else -> "${TimeUnit.MILLISECONDS.toDays(diff).coerceAtLeast(1)}\u5929\u524d\u6d3b\u8dc3"
        }
    }

    /**
     * Amounts from 10000 up are divided by 10000 and shown with one decimal plus a fixed suffix,
     * so 123456 gives 12.3. Smaller values get grouping separators, so 9999 gives 9,999.
     */
    fun formatFlow(flow: Long): String =
        if (flow >= 10000) "${"%.1f".format(java.util.Locale.CHINA, flow / 10000.0)}\u4e07" else "${"%,d".format(java.util.Locale.CHINA, flow)}"

    /**
     * A zero or negative time counts as absent. Dates render in the device's default time zone.
     */
    fun formatDotDate(sec: Long): String {
        if (sec <= 0L) return "--"
        return dotDateFormat.format(Date(sec * 1000))
    }

    fun formatDashDate(sec: Long): String {
        if (sec <= 0L) return "--"
        return dashDateFormat.format(Date(sec * 1000))
    }

    fun formatCount(amount: Long): String =
        "%,d".format(java.util.Locale.CHINA, amount)

    fun isSameDay(ms1: Long, ms2: Long): Boolean {
        val c1 = Calendar.getInstance().apply { timeInMillis = ms1 }
        val c2 = Calendar.getInstance().apply { timeInMillis = ms2 }
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) &&
            c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * Null, blank or non-numeric text yields 0, which the date formatters show as "--" and
     * formatActiveAgo shows as an empty string.
     */
    fun parseTimestamp(activeAt: String?): Long {
        if (activeAt.isNullOrBlank()) return 0L
        return activeAt.toLongOrNull() ?: 0L
    }
}
