/*
 * Keeps two persisted caches of AppConfiguration, each stored under its own preference key. The
 * module config is fetched through fetchStaticConfig, and the full configuration through
 * fetchConfig. activeConfig picks one of them by login state. initialize must run first: it hands
 * out the constant configs for setup, rebuilds both caches and fetches the module config. After
 * that, login, reload and checkConfigVersion refresh the caches, and checkConfigVersion refreshes
 * only those whose stored version differs from the server's.
 */
package cyvanex

import app.auth.HttpClientManager.ClientType
import cache.CachedResource
import cache.CachedResourceFactory
import cache.ConfigProvider
import com.cydanix.feature.config.bean.AppConfiguration
import constants.ConstantConfig
import app.env.AppInfo
import logging.Logger2
import prefs.PrefsHolder
import app.config.remote.AppConfigLoader
import app.session2.MemberSession
import java.util.concurrent.atomic.AtomicBoolean

object ConfigManager {

    private val TAG = javaClass.simpleName

    /**
     * The loader is created on the first fetch, so building the caches below does not construct
     * it.
     */
    val configStore: AppConfigLoader by lazy {
        AppConfigLoader()
    }

    /**
     * These field initializers let reads work before initialize, which then replaces both caches
     * with new instances under the same keys. A reference captured earlier keeps pointing at the
     * old instance.
     */
    private var moduleConfig: CachedResource<AppConfiguration> = CachedResourceFactory.create(
        "pref_key_config_v3_module_config",
        PrefsHolder.getStore(),
        AppConfiguration::class.java,
    ) { clientType, resp ->
        configStore.fetchStaticConfig(clientType, resp)
    }

    @JvmStatic
    val moduleConfigLive: CachedResource<AppConfiguration> get() = moduleConfig

    private var configuration: CachedResource<AppConfiguration> = CachedResourceFactory.create(
        "pref_key_config_v3_configuration",
        PrefsHolder.getStore(),
        AppConfiguration::class.java,
    ) { clientType, resp ->
        configStore.fetchConfig(clientType, resp)
    }

    @JvmStatic
    val configurationLive: CachedResource<AppConfiguration> get() = configuration

    /** The configuration in force (see [activeConfig]). */
    @JvmStatic
    val appConfigLive: CachedResource<AppConfiguration> get() = activeConfig

    private val cacheHolder = ConfigProvider()

    /**
     * The `!!` throws NullPointerException whenever the provider returns null.
     */
    @JvmStatic
    val constantConfig: ConstantConfig get() = cacheHolder.get()!!

    // Logged-in users get the full configuration, everyone else the module config.
    @JvmStatic
    val activeConfig: CachedResource<AppConfiguration> get() = if (MemberSession.isLoggedIn()) {
        configuration
    } else {
        moduleConfig
    }

    // Kotlin callers read these through getter-style calls too.
    @JvmName("moduleConfigLiveOf") fun getModuleConfigLive() = moduleConfig
    /**
     * Each alias reads the field at call time, so it returns the instance rebuilt by initialize.
     */
    fun getAppModuleConfigLive() = moduleConfig
    @JvmName("activeConfigOf") fun getActiveConfig() = activeConfig
    val configurationSnapshot: CachedResource<AppConfiguration> get() = configuration
    @JvmName("configurationSnapshotOf") fun getConfigurationSnapshot() = configuration
    /** The configuration in force (see [activeConfig]), as the chat pages name it. */
    fun getAppConfig() = activeConfig
    fun getAppConfiguration() = activeConfig
    fun getMKConfig() = activeConfig

    private val initialized = AtomicBoolean(false)

    fun initialize(
        init: ((ConstantConfigs) -> Unit)?,
        block: ((AppConfiguration) -> Unit)?
    ) {
        initialized.set(true)
        // The callback receives constantConfigs before any cache is rebuilt or fetched, so
        // configureProd and configureTest can run first.
        init?.invoke(constantConfigs)
        LOGGER.i(TAG, "initialize ::")
        moduleConfig = CachedResourceFactory.create(
            "pref_key_config_v3_module_config",
            PrefsHolder.getStore(),
            AppConfiguration::class.java,
        ) { clientType, resp ->
            configStore.fetchStaticConfig(clientType, resp)
        }
        configuration = CachedResourceFactory.create(
            "pref_key_config_v3_configuration",
            PrefsHolder.getStore(),
            AppConfiguration::class.java,
        ) { clientType, resp ->
            configStore.fetchConfig(clientType, resp)
        }

        // Only the module config is fetched here. The full configuration waits for login, reload
        // or a version check.
        moduleConfig.refresh(ClientType.BASIC, block)
    }

    val constantConfigs = ConstantConfigs()

    /**
     * Both configure functions apply the lambda to the existing instance in place and return it,
     * so repeated calls add to earlier settings.
     */
    class ConstantConfigs(
        var testConfig: ConstantConfig = ConstantConfig(),
        var prodConfig: ConstantConfig = ConstantConfig(),
    ) {

        fun configureProd(init: ConstantConfig.() -> Unit): ConstantConfig {
            with(prodConfig, init)
            return prodConfig
        }

        fun configureTest(init: ConstantConfig.() -> Unit): ConstantConfig {
            with(testConfig, init)
            return testConfig
        }
    }

    /**
     * This skips both caches and asks the loader on every call.
     */
    suspend fun getConfig(configName: String): AppConfiguration? {
        return configStore.fetchConfigByName(configName)
    }

    /** The configuration named [configName], fetched now; null when it is not a [T]. */
    suspend inline fun <reified T> getConfigValue(configName: String): T? = getConfig(configName) as? T

    @JvmStatic
    fun login() {
        LOGGER.i(TAG, "login ::")
        configuration.refresh(ClientType.FULL)
    }

    // Refreshes the cached configs whose version no longer matches the server's.
    fun checkConfigVersion(refreshFullConfig: Boolean) {
        // When success is false, nothing is compared or refreshed.
        configStore.fetchVersion { success, _, version ->
            if (success) {
                val currentStatic = version?.static
                val oldStatic = moduleConfig.get()?.version

                val currentCfg = version?.cfg
                val oldcfg = configuration.get()?.version
                Logger2.d(TAG, "refreshAllConfigWhenChange ::" +
                        "\n" +
                        "currentStatic -> $currentStatic" +
                        "\n" +
                        "oldStatic -> $oldStatic" +
                        "\n" +
                        "currentCfg -> $currentCfg" +
                        "\n" +
                        "oldcfg -> $oldcfg")

                // For example, a server static version of 5 against a cached 4 triggers a refresh.
                // If both values are null, they compare equal and nothing is refreshed.
                if (version?.static != moduleConfig.get()?.version) {
                    moduleConfig.refresh(ClientType.BASIC)
                }
                // The full configuration is refreshed only when the caller asks for it and its cfg
                // version differs. With refreshFullConfig false, a stale full config stays as it
                // is.
                if (refreshFullConfig && version?.cfg != configuration.get()?.version) {
                    configuration.refresh(ClientType.FULL)
                }
            }
        }
    }

    fun refreshHttpDns(block: ((AppConfiguration) -> Unit)?) {
        // This uses the BASIC_HTTP_DNS client type and forwards the fetched configuration to block
        // when a block is given.
        moduleConfig.refresh(ClientType.BASIC_HTTP_DNS) { result ->
            block?.invoke(result)
        }
    }

    /** Fetches the module config again and then runs [block], whether the fetch succeeded or not. */
    fun observe(block: () -> Unit) {
        moduleConfig.refresh(ClientType.BASIC) { block() }
    }

    fun reload() {
        // Both caches are refreshed regardless of login state.
        moduleConfig.refresh(ClientType.BASIC, null)
        configuration.refresh(ClientType.FULL)
    }

    @JvmStatic
    val rankCenterUrl: String get() {
        // This reads the module config even for logged-in users, not activeConfig.
        val url = moduleConfigLive.get()?.run {
            jh_rank?.rank_center_url
        }
        // A null or empty URL falls back to a built-in page, and isVariantTwo chooses which of the
        // two is used.
        if (url.isNullOrEmpty()) {
            return if (AppInfo.isVariantTwo) {
                "https://h5-test.example/webview/page/social/view/app/rank_center/index.html"
            } else {
                "https://h5.example/webview/page/social/view/app/rank_center/index.html"
            }
        }
        return url
    }
}
