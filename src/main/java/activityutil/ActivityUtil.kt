package activityutil

import android.app.Activity
import app.kit.AppContextUtils

object ActivityUtil {
    fun isValid(activity: Activity?): Boolean = AppContextUtils.isActivityAlive(activity)
}
