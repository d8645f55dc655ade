/*
 * Fetches the remote app configuration, a static variant of it and its version through ConfigApi,
 * reporting each result either through a callback or by suspending. The callback methods pick a
 * base URL and client type, then run the Retrofit Call with async and forward success, message and
 * data to the callback. On failure they pass false, the throwable's message (or an empty string)
 * and null. fetchConfigByName chooses its client type from the member session and returns the body
 * directly.
 */
package app.config.remote

import app.auth.HttpClientManager
import app.config2.ChannelConfig
import app.httpdns.DnsManager
import app.session2.MemberSession
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.feature.config.bean.ConfigVersion
import httpcall.async

class AppConfigLoader {

    fun fetchConfig(clientType: HttpClientManager.ClientType, cb: (success: Boolean, msg: String, cfg: AppConfiguration?) -> Unit) {
        // The two HTTP-DNS client types use ChannelConfig's API base URL; every other type uses
        // the server URL from DnsManager's API config.
        val remoteAddress = when (clientType) {
            HttpClientManager.ClientType.BASIC_HTTP_DNS, HttpClientManager.ClientType.FULL_HTTP_DNS -> {
                ChannelConfig.getApiBaseUrl()
            }

            else -> {
                DnsManager.config.apiConfig.serverUrl
            }
        }
        HttpClientManager.serviceWithUrl(remoteAddress, clientType, ConfigApi::class.java).getConfig().async {
            // A null message becomes an empty string so the callback never gets null there;
            // result.data is passed on unchanged and may still be null.
            onResult { success, result -> cb.invoke(success, result.message ?: "", result.data) }
            onFailure { t -> cb.invoke(false, t.message ?: "", null) }
        }
    }

    fun fetchStaticConfig(clientType: HttpClientManager.ClientType, cb: (success: Boolean, msg: String, cfg: AppConfiguration?) -> Unit) {
        val remoteAddress = when (clientType) {
            HttpClientManager.ClientType.BASIC_HTTP_DNS, HttpClientManager.ClientType.FULL_HTTP_DNS -> {
                ChannelConfig.getApiBaseUrl()
            }

            else -> {
                DnsManager.config.apiConfig.serverUrl
            }
        }
        HttpClientManager.serviceWithUrl(remoteAddress, clientType, ConfigApi::class.java).getStaticConfig().async {
            onResult { success, result ->
                cb.invoke(success, result.message ?: "", result.data)
            }
            onFailure { t -> cb.invoke(false, t.message ?: "", null) }
        }
    }

    /**
     * Unlike the two methods above, this always uses the BASIC client and passes no explicit URL
     * to HttpClientManager.
     */
    fun fetchVersion(cb: (success: Boolean, msg: String, version: ConfigVersion?) -> Unit) {
        HttpClientManager.service(HttpClientManager.ClientType.BASIC, ConfigApi::class.java).getVersion().async {
            onResult { success, result ->
                cb.invoke(success, result.message ?: "", result.data)
            }
            onFailure { t -> cb.invoke(false, t.message ?: "", null) }
        }
    }

    suspend fun fetchConfigByName(configName: String): AppConfiguration {
        // Logged-in members get the FULL client, everyone else BASIC; any exception from the call
        // reaches the caller, since nothing here catches it.
        val cfg = if (MemberSession.isLoggedIn()) HttpClientManager.ClientType.FULL else HttpClientManager.ClientType.BASIC
        return HttpClientManager.service(cfg, ConfigApi::class.java).getConfigByName(configName)
    }

}
