/*
 * Turns a deadline into a count of whole days plus an "HH:mm:ss" remainder, and tells whether a
 * stored timestamp falls on a different calendar day from now. Both use the device clock, and the
 * day check uses the default calendar and time zone.
 */
package app.env

import java.util.Calendar
import java.util.Date

object CountdownFormatter {

    /**
     * 将过期时间格式化为 "HH:mm:ss"
     * @param deadlineMillis 毫秒级时间戳
     * @return 天数 和 剩余时间（"HH:mm:ss"），已过期返回 0 和 "00:00:00"
     */
    fun formatRemaining(deadlineMillis: Long): Pair<Int, String> {
        val diffMillis = deadlineMillis - System.currentTimeMillis()
        if (diffMillis <= 0) return 0 to "00:00:00"

        // Example: 90,061,000 ms left gives 1 day; hours are 25 % 24 = 1, and minutes and seconds
        // are 1 each, so the result is 1 to "01:01:01".
        val days = ((diffMillis / (1000 * 60 * 60 * 24)).toInt())
        val hours = ((diffMillis / (1000 * 60 * 60)) % 24).toInt()
        val minutes = ((diffMillis / (1000 * 60)) % 60).toInt()
        val seconds = ((diffMillis / 1000) % 60).toInt()

        return days to String.format("%02d:%02d:%02d", hours, minutes, seconds)
    }






    /**
     * 判断是否为不同自然日
     */
    fun isDifferentDay(lastTimeStamp: Long): Boolean {
        // A zero or negative timestamp counts as never recorded, so it is treated as a different
        // day.
        if (lastTimeStamp <= 0) {
            return true
        }
        val lastCal = Calendar.getInstance().apply {
            time = Date(lastTimeStamp)
        }
        val nowCal = Calendar.getInstance().apply {
            timeInMillis = System.currentTimeMillis()
        }
        return !(lastCal.get(Calendar.YEAR) == nowCal.get(Calendar.YEAR) &&
                lastCal.get(Calendar.MONTH) == nowCal.get(Calendar.MONTH) &&
                lastCal.get(Calendar.DAY_OF_MONTH) == nowCal.get(Calendar.DAY_OF_MONTH))
    }
}
