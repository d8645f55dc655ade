/*
 * Formats a past epoch-millisecond time as a Chinese relative label, using the largest unit that
 * the gap to now strictly exceeds.
 */
package app.timeago

import java.util.Date

object TimeAgoFormatter {
    var MINUTE_MILLIS: Long = 1 * 60 * 1000 // 1分钟的毫秒数
    var HOUR_MILLIS: Long = 60 * MINUTE_MILLIS // 1小时的毫秒数
    var DAY_MILLIS: Long = 24 * HOUR_MILLIS // 1天的毫秒数
    /**
     * A month is fixed at 31 days, so a year here is 372 days.
     */
    var MONTH_MILLIS: Long = 31 * DAY_MILLIS // 1个月的毫秒数
    var YEAR_MILLIS: Long = 12 * MONTH_MILLIS // 1年的毫秒数

    fun formatTimeAgo(time: Long?): String {
        if (time==null||time==0L){
            return ""
        }
        var time=time.toLong()
        val now = Date().getTime()
        val diff = now - time

        return when {
            diff > YEAR_MILLIS -> "6" + "个月前"// 超过一年
            diff > MONTH_MILLIS -> {
                val value = diff / MONTH_MILLIS
                // Quotients above 6 are capped, so a gap of 220 days gives 7 and is shown as 6
                // months.
                if (value <= 6) value.toString() + "个月前" else "6" + "个月前"
            }
            diff > DAY_MILLIS -> (diff / DAY_MILLIS).toString() + "天前"
            diff > HOUR_MILLIS -> (diff / HOUR_MILLIS).toString() + "小时前"
            diff > MINUTE_MILLIS -> (diff / MINUTE_MILLIS).toString() + "分钟前"
            else -> (diff / 1000).toString() + "秒前"
        }
    }

}
