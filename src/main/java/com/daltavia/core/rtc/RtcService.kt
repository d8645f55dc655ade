package com.daltavia.core.rtc

import android.content.Context
import com.daltavia.core.rtc.service.IRtcService

/**
 * Entry to the app's RTC services: the engine settings given at [initialize], and one
 * [IRtcService] per engine type (see rtc.RtcEngineType), put in by the engine's implementation
 * through [register]. [getInstance] is null for an engine that has none.
 */
object RtcService {
    class Config {
        var appId: String? = null
    }

    @JvmStatic
    var config: Config? = null
        private set

    private val services = HashMap<String, IRtcService>()

    @JvmStatic
    fun initialize(context: Context, block: Config.() -> Unit) {
        config = Config().apply(block)
    }

    @JvmStatic
    @Synchronized
    fun register(engineType: String, service: IRtcService) {
        services[engineType] = service
    }

    @JvmStatic
    @Synchronized
    fun getInstance(context: Context, engineType: String): IRtcService? {
        return services[engineType]
    }
}
