/*
 * Turns an event name and an optional JSON object into an analytics event and hands it to the
 * identity tracking service from the SDK. Parameters are copied key by key, and each value is
 * converted by its runtime type.
 */
package velvidor

import event.AnalyticsEvent
import analytics.IdentityManager
import org.json.JSONObject
import app.analytics3.AnalysisSdk

object JsonEventSender {

    fun sendEvent(eventName: String?, eventParams: JSONObject?) {
        // A null or blank name returns before any event is built.
        if (eventName == null || eventName.isBlank()) {
            return
        }

        val event = AnalyticsEvent(eventName)
        eventParams?.let { copyParams(event, it) }

        // If the SDK returns no service, the event is dropped without notice.
        AnalysisSdk.getService(IdentityManager::class.java)?.track(event)
    }

    private fun copyParams(event: AnalyticsEvent, eventParams: JSONObject) {
        val iterator = eventParams.keys()
        while (iterator.hasNext()) {
            val key = iterator.next()
            // Blank keys and values that are null or JSONObject.NULL are skipped, so they never
            // reach the event.
            if (key == null || key.isBlank()) {
                continue
            }
            val value = eventParams.opt(key)
            if (value == null || value == JSONObject.NULL) {
                continue
            }

            when (value) {
                is Boolean -> event.put(key, value)
                is Int -> event.put(key, value)
                is Long -> event.put(key, value)
                is Double -> event.put(key, value)
                is Float -> event.put(key, value)
                is Number -> event.put(key, value.toDouble())
                else -> event.put(key, value.toString())
            }
        }
    }
}
