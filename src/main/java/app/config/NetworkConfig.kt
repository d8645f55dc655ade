/*
 * Collects the network settings in one mutable object: timeouts, debug flag, client type, API
 * endpoint, feature and DNS groups, and optional log and config callbacks. Each configure method
 * runs a block against one existing nested group, so callers adjust the defaults in place rather
 * than rebuilding them.
 */
package app.config

import app.auth.HttpClientManager
import com.daltavia.base.network.legacy.bean.HrConfig

@Suppress("PropertyName")
data class NetworkConfig(
    // region base
    var connectTimeout: Long = 30,
    var readTimeout: Long = 30,
    var writeTimeout: Long = 30,
    var debug: Boolean = false,

    /** 选择哪种客户端实例 */
    var defaultClientType: HttpClientManager.ClientType = HttpClientManager.ClientType.BASIC,
    // endregion

    // region api
    var apiConfig: ApiConfig = ApiConfig(
        ServerSetting.api ?: "https://api.service.example",
        "/v3/login"
    ),
    // endregion

    // region feature
    var featureConfig: FeatureConfig = FeatureConfig(),
    // endregion

    // region dns
    var dnsConfig: DnsConfig = DnsConfig(),
    // endregion

    // region other
    var xLogFun: ((level: String, msg: String) -> Unit)? = null,
    var getConfigFun: (() -> HrConfig?)? = null,
    /** Receives the log lines of the network checks, by tag. */
    var logHook: ((tag: String, msg: String) -> Unit)? = null,
    // endregion
) {
    /**
     * Reaches into featureConfig's globalHeaders and passes null as the header value.
     */
    fun clearGlobalHeaderValue() {
        featureConfig.globalHeaders.setHeaderValue(null)
    }

    fun configureApi(init: ApiConfig.() -> Unit) {
        apiConfig.init()
    }

    fun configureFeature(init: FeatureConfig.() -> Unit) {
        featureConfig.init()
    }

    fun configureDns(init: DnsConfig.() -> Unit) {
        dnsConfig.init()
    }

    /**
     * Prints only the timeouts, the debug flag and the server URL; trimIndent strips the shared
     * leading indentation.
     */
    override fun toString() = """
            [basic]
            connectTimeout  $connectTimeout
            readTimeout     $readTimeout
            writeTimeout    $writeTimeout
            debuggable      $debug
            
            [api]
            serverUrl       ${apiConfig.serverUrl}
        """.trimIndent()
}
