package util

import android.annotation.SuppressLint
import android.content.Context
import java.util.Locale

/** The host app as the game SDK sees it; init is called by GameEngine. */
@SuppressLint("StaticFieldLeak")
object AppInfo {
    var context: Context? = null
        private set

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    fun defaultLanguage(): String = Locale.getDefault().language

    fun getVersion(context: Context): String = runCatching {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName
    }.getOrNull() ?: ""
}
