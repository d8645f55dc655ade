package util

/** The game's daily regulation data, kept in the host app's preferences by day key. */
object DailyRegulationStore {
    private const val PREFS = "playlink_regulation"

    private fun prefs() = AppInfo.context?.getSharedPreferences(PREFS, 0)

    fun load(key: String): String? = prefs()?.getString(key, null)

    fun save(key: String, value: String) {
        prefs()?.edit()?.putString(key, value)?.apply()
    }
}
