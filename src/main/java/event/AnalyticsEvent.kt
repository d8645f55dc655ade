package event

import org.json.JSONObject

/**
 * A tracked event: its name and its properties. A pre-event becomes the refer event of later ones;
 * a page event with a title may update the current page title.
 */
open class AnalyticsEvent @JvmOverloads constructor(
    val name: String?,
    val isPreEvent: Boolean = true,
    var isNeedUpdateTitle: Boolean = true
) {
    val properties: JSONObject = JSONObject()

    /** Sets a property; a null value removes it. */
    fun put(key: String, value: Any?): AnalyticsEvent {
        properties.put(key, value)
        return this
    }

    operator fun set(key: String, value: Any?) {
        put(key, value)
    }

    override fun toString(): String = "AnalyticsEvent(name=$name, properties=$properties)"
}
