/*
 * Holds a fixed list of two module services and a replaceable Config. init swaps in a given
 * config, then, if enabled, initializes each service in list order. getService looks up a service
 * by type only while the config stays enabled.
 */
package app.service

import android.content.Context
import app.logan.LoganInitializer
import logging.xlog.XlogLogger

object ServiceManager {
    private val loggerService: LoganInitializer = LoganInitializer()
    private val secondaryService: XlogLogger =
        XlogLogger()

    var fileCallback: FileCallback? = null

    /**
     * List order sets the initialization order and which match getService returns first.
     */
    private val services: java.util.ArrayList<app.service.ModuleService> = arrayListOf(
        loggerService,
        secondaryService
    )
    var config: Config = Config()
        private set

    /**
     * Returns null when disabled or when no registered service is assignable to the requested
     * type.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : ModuleService> getService(service: Class<T>): T? {
        val status: Boolean = config.enabled
        if (!status) {
            return null
        }
        for (item in services) {
            if (service.isAssignableFrom(item.javaClass)) {
                return item as? T
            }
        }
        return null
    }

    /**
     * A null config keeps the current one; a disabled config skips every service.
     */
    fun init(context: Context?, config: Config?) {
        if (config != null) {
            ServiceManager.config = config
        }

        if (!this.config.enabled) {
            return
        }

        for (service in services) {
            service.initialize(context)
        }
    }


    class Config {
        var enabled: Boolean = true // 总开关

        var maxFileSize: Long = 10 * 1024 * 1024 // 10MB

        var retentionSeconds: Long = 48 * 60 * 60 // 48小时

        var logFilePrefix: String = "cydanix_xlog"
    }
}
