package analytics

import game.logging.Logger
import game.logging.LoggerFactory
import java.util.concurrent.ConcurrentHashMap

/**
 * Path events of the app (what went on at "/base/network/...", "/core/wss/..."): each event is
 * its path and string attributes, stamped with the user id and the extras set here, and written
 * to the "apm" log.
 */
object Analytics {
    private val logger: Logger = LoggerFactory.createLogger("apm")
    private val extras = ConcurrentHashMap<String, String>()

    @Volatile
    var userId: String = ""
        private set

    @JvmStatic fun setUserId(userId: String?) {
        this.userId = userId ?: ""
    }

    @JvmStatic fun setExtra(key: String, value: String?) {
        if (value == null) extras.remove(key) else extras[key] = value
    }

    class Tracker internal constructor() {
        fun track(path: String, attributes: Map<String, *>?) = send("track", path, attributes)
        fun track(path: String, vararg attributes: Pair<String, *>) = send("track", path, attributes.toMap())
        fun track(path: String, build: MutableMap<String, String>.() -> Unit) =
            send("track", path, LinkedHashMap<String, String>().apply(build))
        fun report(path: String, attributes: Map<String, *>?) = send("report", path, attributes)
        fun reportError(path: String, vararg attributes: Pair<String, *>) = send("error", path, attributes.toMap())
        fun post(path: String, attributes: Map<String, *>?) = send("post", path, attributes)

        private fun send(kind: String, path: String, attributes: Map<String, *>?) {
            val line = StringBuilder(path).append(" uid=").append(userId)
            extras.forEach { (k, v) -> line.append(' ').append(k).append('=').append(v) }
            attributes?.forEach { (k, v) -> line.append(' ').append(k).append('=').append(v) }
            if (kind == "error") logger.e(kind, line.toString()) else logger.i(kind, line.toString())
        }
    }

    @get:JvmName("trackerValue")
    val tracker: Tracker = Tracker()
    val client: Tracker get() = tracker
    @get:JvmName("instanceValue")
    val instance: Tracker get() = tracker

    @JvmStatic fun tracker(): Tracker = tracker
    @JvmStatic fun getTracker(): Tracker = tracker
    @JvmStatic fun getInstance(): Tracker = tracker
}
