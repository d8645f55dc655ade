package bnbojwhaicuktu

import android.content.Context
import app.env.AppInfo
import java.util.UUID

/**
 * A random id made once per installation and kept in the app's preferences.
 */
object OpenUdid {
    private const val KEY = "open_udid"

    @JvmStatic
    @Synchronized
    fun getOpenUdid(): String {
        val prefs = AppInfo.requireContext().getSharedPreferences("open_udid", Context.MODE_PRIVATE)
        return prefs.getString(KEY, null) ?: UUID.randomUUID().toString().also { prefs.edit().putString(KEY, it).apply() }
    }
}
