package util

import org.json.JSONObject

object TimeUtils {
    /** Whole seconds in a span of milliseconds (the unit the tracker's time fields take). */
    fun toSeconds(millis: Long): Int = (millis / 1000L).toInt()

    /** The object's top-level fields as strings, in their order; null when it has none. */
    fun toMap(json: JSONObject): LinkedHashMap<String, String>? {
        val map = LinkedHashMap<String, String>()
        json.keys().forEach { key -> map[key] = json.opt(key)?.toString() ?: "" }
        return map.takeIf { it.isNotEmpty() }
    }
}
