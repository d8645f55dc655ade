/*
 * Builds named analytics events and hands them to the IdentityManager service looked up through
 * AnalysisSdk; when that lookup returns null, the event is dropped without notice. trackEvent
 * creates the event and copies JSON properties onto it through the putProps extension, while
 * trackPageView uses a fixed event name with a title and a tab value.
 */
package app.analytics2

import app.analytics3.AnalysisSdk
import analytics.IdentityManager
import event.AnalyticsEvent
import org.json.JSONObject

object EventReporter {

    fun trackPageView(title: String, isFull: Boolean) {
        val event = AnalyticsEvent("cydanix_page_view").put("\$title", title)
            .put("tab", if (isFull) "full" else "half")
        AnalysisSdk.getService(IdentityManager::class.java)?.track(event)
    }

    /**
     * 批量添加属性（通用方法）
     */
    fun AnalyticsEvent.putProps(props: JSONObject?) {
        if (props == null) return
        props.keys().forEach { key ->
            if (!key.isNullOrBlank()) {
                val value = props.opt(key)
                if (value != null && value != JSONObject.NULL) {
                    // Booleans keep their type, and any other value is sent as its string form, so
                    // a number 3 becomes "3".
                    when (value) {
                        is Boolean -> put(key, value)
                        else -> put(key, value.toString())
                    }
                }
            }
        }
    }


    /**
     * 通用事件埋点
     *
     * @param eventName 事件名称
     * @param props 事件属性（可选，任意 JSON 对象，会添加所有非空字段）
     */
    fun trackEvent(eventName: String?, props: JSONObject?) {
        if (eventName.isNullOrBlank()) return
        val tracker = AnalysisSdk.getService(IdentityManager::class.java)
        tracker?.let {
            val event = AnalyticsEvent(eventName)
            event.putProps(props)
            it.track(event)
        }
    }
}
