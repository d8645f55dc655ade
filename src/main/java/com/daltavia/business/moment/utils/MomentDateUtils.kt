package com.daltavia.business.moment.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Dates of the moment lists. */
object MomentDateUtils {
    /** The day of [unixSeconds] ("MM月dd日", this year; "yyyy年MM月dd日" before), the list's date divider; "" for none. */
    @JvmStatic
    fun formatDate(unixSeconds: Long?): String {
        if (unixSeconds == null || unixSeconds <= 0) return ""
        val date = Date(unixSeconds * 1000)
        val year = SimpleDateFormat("yyyy", Locale.CHINA)
        val pattern = if (year.format(date) == year.format(Date())) "MM月dd日" else "yyyy年MM月dd日"
        return SimpleDateFormat(pattern, Locale.CHINA).format(date)
    }
}
