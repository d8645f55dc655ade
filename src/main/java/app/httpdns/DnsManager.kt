/*
 * Holds the network config as a singleton, configures the Aliyun HTTPDNS SDK from it, and passes
 * resolution results on to registered callbacks. init stores a weak reference to the context,
 * replaces the config only when a non-null one is given, and then runs applyConfig. applyConfig
 * builds the SDK InitConfig, optionally routes SDK logs into Logger2, and initializes
 * ConfigDnsResolver. notifyResolved writes addresses to DnsStore before it notifies listeners on a
 * background task, and resetData clears that store along with the auth state and the cache.
 */
package app.httpdns

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.auth.HttpClientManager
import app.token.AuthBean
import app.config.NetworkConfig
import ixvitec.DnsCallback
import ixvitec.DnsResolver
import app.httpdns.store.DnsStore
import logging.Logger2
import app.network.dns.ConfigDnsResolver
import app.session.InspectorRegistry
import task.TaskRunner
import com.alibaba.sdk.android.httpdns.ILogger
import com.alibaba.sdk.android.httpdns.InitConfig
import com.alibaba.sdk.android.httpdns.log.HttpDnsLog
import java.lang.ref.WeakReference
import java.net.InetAddress
import java.util.concurrent.CopyOnWriteArrayList

@Suppress("unused", "MemberVisibilityCanBePrivate")
object DnsManager {
    private val TAG = javaClass.simpleName
    var config: NetworkConfig = NetworkConfig()
        private set

    private val listeners: CopyOnWriteArrayList<DnsCallback> = CopyOnWriteArrayList()
    private val logger = Logger2.create("base:network")

    private val cache = InspectorRegistry()

    val statusLiveData = MutableLiveData<Int>()

    private var tokenRefreshListener: DnsResolver? = null
    /**
     * Held weakly so the singleton does not keep the Context alive; context returns null once it
     * has been collected.
     */
    private var appContextRef: WeakReference<Context>? = null

    @JvmStatic
    val context: Context?
        get() = appContextRef?.get()

    @JvmStatic
    val versionName: String?
        get() = HttpClientManager.versionName

    @JvmStatic
    private fun applyConfig() {
        // Reads the current config, so config must be final before this runs; init assigns it
        // first and then calls this method.
        val aliyunConfig = config.dnsConfig.aliyunDnsConfig

        InitConfig.Builder()
            .setEnableCacheIp(aliyunConfig.enableCacheIp)
            .configHostWithFixedIp(aliyunConfig.hostList)
            .buildFor(aliyunConfig.accountInfo.accountId)

        if (aliyunConfig.enableLog) {
            HttpDnsLog.enable(true);
            HttpDnsLog.setLogger(object : ILogger {
                override fun log(msg: String) {
                    Logger2.i(TAG, "AliyunDns::" + msg)
                }
            })
        }

        // Skipped when the weak context has already been cleared.
        context?.let { ConfigDnsResolver.init(it) }
    }

    @JvmStatic
    fun init(context: Context, networkConfig: NetworkConfig?) {
        appContextRef = WeakReference(context)
        // A null config keeps the existing one, so init(context, null) re-applies the current
        // settings.
        if (networkConfig != null) {
            config = networkConfig
        }
        applyConfig()
    }

    @JvmStatic
    fun configure(context: Context, init: NetworkConfig.() -> Unit) {
        // The lambda mutates the current config in place, and init then re-applies that same
        // object together with the context.
        config.apply(init)
        init(context = context, networkConfig = config)
    }

    @JvmStatic
    val userId: String
        get() = HttpClientManager.authenticator.userId

    @JvmStatic
    fun resolveAsync(hostname: String? = null, init: (String) -> Unit) {
        // The token refresh runs off the caller's thread; the callback then receives the returned
        // host through runDelayed.
        TaskRunner.runAsync {
            val host = HttpClientManager.authenticator.refreshToken(hostname)
            TaskRunner.runDelayed {
                init(host)
            }
        }
    }

    @JvmStatic
    fun addListener(listener: DnsCallback) {
        listeners.add(listener)
    }

    @JvmStatic
    fun resetData() {
        logger.i(TAG, "resetData()")
        HttpClientManager.resetData()
        // The config object itself is kept; only its global header values are cleared.
        config.clearGlobalHeaderValue()
        DnsStore.clear()
        cache.clear()
    }

    fun notifyResolved(
        hostname: String,
        ip: List<InetAddress>,
        cost: Int,
        type: String,
        fromCache: Boolean
    ) {
        // Stored before dispatch so that DnsStore already holds the addresses when listeners run.
        // CopyOnWriteArrayList iterates a snapshot, so a listener added during dispatch is not
        // called for this event.
        DnsStore.put(hostname, ip)
        TaskRunner.runAsync {
            listeners.forEach {
                it.onResolved(hostname, ip, cost, type, fromCache)
            }
        }
    }

    fun notifyAuth(authBean: AuthBean) {
        TaskRunner.runAsync {
            // Does nothing until setTokenRefreshListener has been called.
            tokenRefreshListener?.resolve(authBean)
        }
    }

    val log get() = logger

    /** The signed-in user's id and API token, as JSON for H5 pages. */
    @JvmStatic
    fun authInfo(): String = org.json.JSONObject()
        .put("user_id", userId)
        .put("token", (HttpClientManager.authenticator as? app.http.interceptor.RefreshTokenAuthenticator)?.token ?: "")
        .toString()

    /**
     * Replaces any earlier resolver, and notifyAuth uses whichever one is set when its task runs.
     */
    fun setTokenRefreshListener(resolver: DnsResolver) {
        tokenRefreshListener = resolver
    }
}
