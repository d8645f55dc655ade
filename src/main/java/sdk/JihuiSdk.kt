/*
 * Keeps one process-wide SDK instance, reached through getInstance, with the context,
 * configuration and status it runs with. init stores the application context, or the given context
 * when that is null, keeps the Config the caller filled and sets the status to READY. Before init
 * runs, config is null and status is UNKNOWN.
 */
package sdk

import android.content.Context
import status.SdkStatus

/**
 * The Jihui service SDK: started with the app's key, id, version and channel.
 */
class JihuiSdk private constructor() {
    var context: Context? = null
        private set
    var config: Config? = null
        private set
    var status: SdkStatus = SdkStatus.UNKNOWN
        private set

    /**
     * Stores the context as given, unlike init, which takes the application context.
     */
    fun setContext(context: Context) {
        this.context = context
    }

    fun setStatus(status: SdkStatus) {
        this.status = status
    }

    fun init(context: Context, config: Config) {
        this.context = context.applicationContext ?: context
        this.config = config
        status = SdkStatus.READY
    }

    class Credentials(val enabled: Boolean, val id: String, val secret: String)

    /**
     * Fields can be written only through the set functions, which the block passed to
     * SdkLoader.init calls.
     */
    class Config {
        var appKey: String? = null; private set
        var appId: String? = null; private set
        var version: String? = null; private set
        var channel: String? = null; private set
        var channelName: String? = null; private set
        var debug = false; private set
        var credentials: Credentials? = null; private set

        fun setAppKey(v: String?) { appKey = v }
        fun setAppId(v: String?) { appId = v }
        fun setVersion(v: String?) { version = v }
        fun setChannel(v: String?) { channel = v }
        fun setChannelName(v: String?) { channelName = v }
        fun setDebug(v: Boolean) { debug = v }
        fun setCredentials(v: Credentials) { credentials = v }
    }

    companion object {
        private val instance = JihuiSdk()

        @JvmStatic
        fun getInstance(): JihuiSdk = instance
    }
}
