/*
 * Builds a recommendation context for an analytics event. It stamps the event with isTest, set to
 * 1 or 0 from the SDK config, and returns the event's properties as a string. It returns null when
 * the event or its properties are null, or when the event cannot be serialized to JSON. initialize
 * only logs the config and reports success.
 */
package recommend

import android.content.Context
import event.AnalyticsEvent
import app.kit.JsonUtils
import app.analytics3.AnalysisSdk
import logging.getLogger

class RecommendContextImpl : RecommendProvider {

    private val tag = RecommendContextImpl::class.java.simpleName

    override fun getRecommendContext(event: AnalyticsEvent?): String? {
        getLogger().i(tag, "getRecommendContext :: event = $event")
        return if(event != null) {

            event["isTest"] = isTestFlag()
            val properties = event.properties
            if (properties != null) {
                event["isTest"] = isTestFlag()
                // The returned string comes from properties, yet a null JSON form of the whole
                // event still aborts with null.
                if (JsonUtils.toJson(event) == null) {
                    return null
                }
                val result = properties.toString()
                getLogger().i(tag, "getRecommendContext :: recommend context = $result")
                result
            } else {
                null
            }
        } else {
            null
        }
    }

    // Events are not handled by this provider.
    override fun onEvent(event: AnalyticsEvent?) {  }

    private fun isTestFlag(): Int {
        return if (AnalysisSdk.config.isTestFlag) 1 else 0
    }

    override fun initialize(context: Context?): Boolean {
        getLogger().i(tag, "initialize :: url = ${AnalysisSdk
            .config.url} encrypt type = ${AnalysisSdk
            .config.encryptType}")
        return true
    }
}
