package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import prefs.PrefsHolder
import routecall.Call
import router.AppRouter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Handles "/moment/check/system_daily": true the first time it is asked on a day (that day is then used up), false after. */
@Keep
class MomentApiModuleCheckSystemDailyAndUnlockConsumer : AppRouter<Boolean>("", "/moment/check/system_daily") {
    override fun consume(call: Call<*>): Boolean {
        val today = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())
        if (PrefsHolder.prefs.getString("moment_system_daily_day") == today) return false
        PrefsHolder.prefs.put("moment_system_daily_day", today)
        return true
    }

    override fun getPriority(): Int = Int.MAX_VALUE
}
