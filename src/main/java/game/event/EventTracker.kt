// Stand-in for the PlayLink SDK's event upload: not the real SDK; events go to the log, no tracking host is called.
package game.event

import android.content.Context
import game.logging.Logger
import sdk.ConfigParams
import tracker.TrackerConfig

class EventTracker private constructor(val appId: String, val gameId: String) {
    private var params: Map<String, String> = emptyMap()
    private var locale = ""

    fun setParams(configParams: ConfigParams) {
        params = configParams.params
    }

    fun setLocale(region: String?, language: String) {
        locale = listOfNotNull(language, region?.takeIf { it.isNotEmpty() }).joinToString("_")
    }

    fun track(event: BaseEvent, extra: Map<String, String>? = null, callback: ((Result<Boolean>) -> Unit)? = null) =
        report(event, extra, callback)

    /** [callback] gets true once the event is handed on (here: written to the log), or the failure. */
    fun report(event: BaseEvent, extra: Map<String, String>? = null, callback: ((Result<Boolean>) -> Unit)? = null) {
        val result = runCatching {
            val all = LinkedHashMap(params).apply {
                put("appId", appId); put("gameId", gameId); put("locale", locale)
                TrackerConfig.current.reportable?.let { putAll(it) }
                extra?.let { putAll(it) }; putAll(event.toParams())
            }
            Logger.i(TAG, "${event.eventName} $all")
            true
        }
        callback?.invoke(result)
    }

    /** The SDK start report; [status] "0" is a plain start. */
    fun report(status: String) {
        Logger.i(TAG, "sdk_start status=$status appId=$appId gameId=$gameId")
    }

    companion object {
        private const val TAG = "EventTracker"
        private val trackers = HashMap<String, EventTracker>()

        /** The tracker last asked for, the one events without their own game go to. */
        @get:JvmName("currentTracker")
        @Volatile
        var current: EventTracker? = null
            private set
        val instance: EventTracker? get() = current

        fun getCurrent(): EventTracker? = current
        fun getDefault(): EventTracker? = current

        @Synchronized
        fun getInstance(context: Context, appId: String, gameId: String): EventTracker =
            trackers.getOrPut("$appId/$gameId") { EventTracker(appId, gameId) }.also { current = it }
    }
}
