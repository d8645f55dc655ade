/*
 * Reports game-loading telemetry through Analytics.tracker(), using path-style event names.
 * trackLoadError and trackLoadComplete each collect string key/value pairs into a list and send
 * them as varargs under the same "/jh_garden/game/load" event, and the status value "error" or
 * "complete" tells the two apart. trackApm forwards arbitrary JSON properties under a prefixed APM
 * name, and trackReload sends an event with no properties.
 */
package app.analytics2

import org.json.JSONObject
import analytics.Analytics

object GameLoadTracker {
    
    /**
     * 用于在jhapm中上报埋点
     */
    fun trackApm(eventName: String?, props: JSONObject?) {
        // A null or blank name, or null props, drops the event; an empty props object still sends
        // the event with no fields.
        if (eventName.isNullOrBlank() || props == null) {
            return
        }
        // This shadows the parameter, so a name such as "first_frame" becomes
        // "/jh_garden/apm/first_frame".
        val eventName = "/jh_garden/apm/$eventName"

        Analytics.tracker().track(eventName) {
            props.keys().forEach { key ->
                if (!key.isNullOrBlank()) {
                    val value = props.opt(key)
                    if (value != null && value != JSONObject.NULL) {
                        // Unlike EventReporter.putProps, every value is sent as a string,
                        // including booleans, so true becomes "true".
                        put(key, value.toString())
                    }
                }
            }
        }
    }
    
    /**
     * 埋点：游戏加载错误
     * @param gameId 游戏ID
     * @param error 错误原因
     * @param errorCode 错误码（可选）
     */
    fun trackLoadError(
        gameId: String?,
        error: String?,
        errorCode: Int? = null,
        source: String,
        engineType: String? = null,
        exception: Throwable? = null
    ) {
        val properties = mutableListOf<Pair<String, String>>()
        
        properties.add("status" to "error")
        // A null gameId is sent as an empty string, so the key is present on every error event.
        properties.add("gameId" to (gameId ?: ""))
        // Null or blank error text is reported as "unknown".
        val errorReason = error?.takeIf { it.isNotBlank() } ?: "unknown"
        properties.add("error" to errorReason)
        properties.add("error_source" to source)
        engineType?.takeIf { it.isNotBlank() }?.let {
            properties.add("engine_type" to it)
        }
        errorCode?.let {
            properties.add("error_code" to it.toString())
        }
        exception?.let {
            // When the message is null or blank, the exception class name is sent instead; only
            // one level of cause is reported.
            val exceptionMessage = it.message?.takeIf { msg -> msg.isNotBlank() } ?: it.javaClass.name
            properties.add("exception" to exceptionMessage)
            // Add exception cause if available
            it.cause?.let { cause ->
                val causeMessage = cause.message?.takeIf { msg -> msg.isNotBlank() } ?: cause.javaClass.name
                properties.add("exception_cause" to causeMessage)
            }
        }
        
        // The spread operator passes the collected pairs as vararg arguments, in the order they
        // were added.
        Analytics.tracker().track("/jh_garden/game/load", *properties.toTypedArray())
    }

    /**
     * 埋点：游戏加载完成
     */
    fun trackLoadComplete(
        gameId: String?,
        isDownloaded: Boolean,
        hasDownload: Boolean,
        createToDownload0: Long,
        download0ToDownload1: Long,
        download1ToStartLaunch: Long,
        createToStartLaunch: Long,
        startToLoading: Long,
        loadingToLoaded: Long,
        loadedToLaunch: Long,
        startLaunchToLaunched: Long,
        duration: Long,
        engineType: String?
    ) {
        val properties = mutableListOf<Pair<String, String>>()
        
        properties.add("status" to "complete")
        properties.add("gameId" to (gameId ?: ""))
        properties.add("is_downloaded" to isDownloaded.toString())
        properties.add("has_download" to hasDownload.toString())
        // Durations are sent as decimal strings exactly as passed in; no unit conversion is
        // applied.
        properties.add("create_to_start_launch" to createToStartLaunch.toString())
        properties.add("start_to_loading" to startToLoading.toString())
        properties.add("loading_to_loaded" to loadingToLoaded.toString())
        properties.add("loaded_to_launch" to loadedToLaunch.toString())
        properties.add("start_launch_to_launched" to startLaunchToLaunched.toString())
        properties.add("duration" to duration.toString())
        
        engineType?.takeIf { it.isNotBlank() }?.let {
            properties.add("engine_type" to it)
        }
        
        // 只有在有下载事件时才上传下载相关的耗时
        if (hasDownload) {
            // When hasDownload is false these three arguments are not read, so their values have
            // no effect.
            properties.add("create_to_download0" to createToDownload0.toString())
            properties.add("download0_to_download1" to download0ToDownload1.toString())
            properties.add("download1_to_start_launch" to download1ToStartLaunch.toString())
        }
        
        Analytics.tracker().track("/jh_garden/game/load", *properties.toTypedArray())
    }
    
    /**
     * 埋点：游戏重新加载
     */
    fun trackReload() {
        // The empty lambda sends the reload event with no properties.
        Analytics.tracker().track("/jh_garden/game/reload") {}
    }
}
