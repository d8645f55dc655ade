package app.kit

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Date helpers: day keys ("yyyy-MM-dd"), formatting, and media durations as mm:ss. */
object DateUtils {
    private const val DAY_PATTERN = "yyyy-MM-dd"

    @JvmStatic fun formatDate(date: Date, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(date)

    /** Today's day key, to store and later test with [isToday]. */
    @JvmStatic fun today(): String = formatDate(Date(), DAY_PATTERN)

    @JvmStatic fun isToday(day: String?): Boolean = day != null && day == today()

    @JvmStatic fun isToday(timeMillis: Long): Boolean {
        if (timeMillis <= 0L) return false
        val now = Calendar.getInstance()
        val then = Calendar.getInstance().apply { this.timeInMillis = timeMillis }
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR) &&
            now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)
    }

    /** A duration in ms as "mm:ss", or "h:mm:ss" from an hour on. */
    @JvmStatic fun timeParse(durationMillis: Long): String {
        val total = (durationMillis.coerceAtLeast(0L) + 500) / 1000
        val h = total / 3600
        val m = total % 3600 / 60
        val s = total % 60
        return if (h > 0) String.format(Locale.US, "%d:%02d:%02d", h, m, s) else String.format(Locale.US, "%02d:%02d", m, s)
    }
}

fun Date.format(pattern: String): String = DateUtils.formatDate(this, pattern)

fun Date.isToday(): Boolean = DateUtils.isToday(time)

fun Date.formatTime(pattern: String): String = DateUtils.formatDate(this, pattern)
