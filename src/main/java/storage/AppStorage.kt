package storage

import android.content.Context
import app.env.AppInfo

/**
 * Key-value storage in the app's preferences: [instance] for the app, [userStorage] for the
 * logged-in user, cleared at logout.
 */
class AppStorage private constructor(private val name: String) {
    private val prefs get() = AppInfo.requireContext().getSharedPreferences(name, Context.MODE_PRIVATE)

    fun getString(key: String): String? = prefs.getString(key, null)

    fun putString(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    fun clear() {
        prefs.edit().clear().apply()
    }

    companion object {
        private val app = AppStorage("app_storage")
        private val user = AppStorage("user_storage")

        @JvmStatic
        fun instance() = app

        @JvmStatic
        fun userStorage() = user
    }
}
