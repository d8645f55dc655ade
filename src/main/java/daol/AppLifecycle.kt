package daol

import com.telnolio.playlink.core.GameBundleStatus
import com.cydanix.feature.config.bean.AppConfiguration
import bnbojwhaicuktu.IdCallback
import bnbojwhaicuktu.OpenUdid
import app.service.ServiceManager
import logging.xlog.Logger
import garden.bundle.BundleInstallState
import cyvanex.ConfigManager
import app.fishing.room.FishingGameRegistry
import app.mining2.JhMiningBundle
import velvidor.RestaurantBundle
import task.TaskRunner
import logging.Logger2
import app.httpdns.DnsManager
import app.config.DnsServer
import app.config.NetworkConfig
import com.daltavia.base.network.legacy.bean.HrConfig
import prefs.PrefsHolder
import app.env.ChannelUtil
import app.config2.ChannelConfig
import fme.IdReceiverHolder
import org.json.JSONObject

class AppLifecycle {

    // -------------------------------------------------------------------
    // Loads the cocos native library and measures how long it takes
    // -------------------------------------------------------------------

    fun loadCocos() {
        // The load time is the difference of two wall-clock readings taken around the call; if the
        // library cannot be loaded, System.loadLibrary throws an UnsatisfiedLinkError and the
        // lines after it do not run.
        val start = System.currentTimeMillis()
        System.loadLibrary("cocos")
        val t = System.currentTimeMillis() - start
        val thread = Thread.currentThread()
    }

    // Hands the open UDID to the id receiver once the ids are loaded
    class IdLoadListener : IdCallback {
        override fun onIdsReceived(p0: String, p1: String) {
        }

        /**
         * This is the only callback here with a body. It logs all three values, then takes the
         * UDID from OpenUdid rather than from its own arguments.
         */
        override fun onIdLoaded(
            p0: String,
            p1: String,
            p2: String
        ) {
            Logger2.info(TAG,
                "onIdLoaded::p0:$p0,p1:$p1,p2:$p2")
            val idReceiver = IdReceiverHolder.receiver()
            // If no receiver is registered yet, the safe call skips setOpenUdid, and this listener
            // does not deliver the UDID later.
            idReceiver?.setOpenUdid(OpenUdid.getOpenUdid())
        }

        override fun onInitFailed(
            p0: Boolean,
            p1: String?,
            p2: String,
            p3: String,
            p4: String,
            p5: String,
            p6: String
        ) {
        }

        override fun onConfigReceived(p0: Boolean, p1: JSONObject) {
        }

        override fun onServerResponse(p0: Boolean, p1: JSONObject?) {
        }
    }

    object ConfigLoadCallback {
        /**
         * Copies the DNS part of a loaded configuration into DnsManager. A null configuration or a
         * missing ttDnsConfig leaves DnsManager unchanged, and widgetConfig is read but has no
         * effect.
         */
        fun onConfigLoaded(appConfig: AppConfiguration?) {
            Logger2.info(TAG, "ConfigUtils.init success")

            val widgetConfig = appConfig?.tt_widget_config
            val networkConfig = appConfig?.tt_network_config
            val ttDnsConfig = networkConfig?.ttDnsConfig

            if (ttDnsConfig != null) {
                DnsManager.config.configureDns {
                    val cfg = this
                    // Missing values fall back to DNS switched off and a 1000 ms timeout.
                    cfg.switch = ttDnsConfig.switch ?: false
                    cfg.dnsTimeout = ttDnsConfig.dnsTimeout ?: 1000L

                    val dnsServerList = ttDnsConfig.dnsServerList
                    // A null or empty server list keeps whatever list DnsManager already holds
                    // instead of clearing it.
                    if (dnsServerList != null && dnsServerList.isEmpty() == false) {
                        val result = ArrayList<DnsServer>(dnsServerList.size)

                        // Null type or server fields become empty strings, so each entry yields
                        // exactly one DnsServer. For example, three entries give three servers in
                        // the same order.
                        for (s in dnsServerList) {
                            result.add(
                                DnsServer(
                                    s.type ?: "",
                                    s.server ?: ""
                                )
                            )
                        }
                        cfg.dnsServerList = result
                    }
                }
            }
        }
    }

    object SdkInitializer {
        fun configure(config: NetworkConfig) {
            config.debug = false
            // The logger service is looked up on every call. runCatching swallows any exception,
            // so logging never throws into the network layer, and a missing service drops the
            // message.
            config.xLogFun = { logTag, msg ->
                runCatching {
                    ServiceManager.getService(Logger::class.java)
                        ?.i(logTag, msg)
                }
            }

            // The active config is read each time this function is called, not at setup. A
            // hr_config that is not an HrConfig yields null.
            config.getConfigFun = {
                ConfigManager.activeConfig.get()?.hr_config as? HrConfig
            }

            config.configureApi {
                // The base URL is resolved once, when configure runs, through the shared companion
                // instance.
                serverUrl = AppLifecycle.resolveBaseUrl(
                    AppLifecycle.instance
                )
                authorizationApi = "/auth/v1/login"
                tokenRefreshInternal = 2500
            }

            config.configureFeature {
                configureGlobalHeaders {
                    setAppId("YOUR_APP_ID")
                    setChannel(ChannelUtil.getChannel())
                    setVersion("cyrerex-3.1.101")
                    // An empty string is passed when no risk_umid has been stored.
                    setRiskUmid(
                        PrefsHolder.get().getString("risk_umid", "")
                    )
                }
                refreshTokenInterceptor = true
                fieldEncryption.enable = true
                dynamicHostInterceptor = true
            }

            // The DNS switch comes from the config that is active when configure runs; with no
            // active config it stays off.
            config.configureDns {
                val ttConfig = ConfigManager.activeConfig.get()
                val ttDns = ttConfig?.tt_network_config?.ttDnsConfig
                switch = ttDns?.switch ?: false
                configureAliyunDns {
                    enableCacheIp = true
                    // The host list is copied into a new ArrayList, so later changes to that list
                    // do not reach the channel's host list.
                    hostList = ArrayList(ChannelConfig.getStsConfig().hostList())
                    enableLog = false
                }
            }
        }
    }

    object GameBundleInstallAction {
        /**
         * Only the log line is posted to TaskRunner, so it may run after the notifications below.
         * The four notifications run on the calling thread in this fixed order, and each gets the
         * enum's name as the status string.
         */
        fun dispatchInstall(gameId: String, status: GameBundleStatus) {
            TaskRunner.post {
                Logger2.info(TAG, "installGameBundle: gameId=$gameId, status=$status")
            }
            BundleInstallState.notifyInstalled(gameId, status.name)
            FishingGameRegistry.updateGameStatus(gameId, status.name)
            RestaurantBundle.setInstallStatus(gameId, status.name)
            JhMiningBundle.updateStatus(gameId, status.name)
        }
    }

    // -------------------------------------------------------------------
    // Companion
    // -------------------------------------------------------------------

    companion object {
        const val TAG = "AppLifecycle"
        /**
         * A single instance is created when the companion initialises; resolveBaseUrl ignores its
         * argument and always returns the channel's API base URL.
         */
        val instance = AppLifecycle()

        /** The API server the app talks to (the channel's, or the one set from outside). */
        fun resolveBaseUrl(lifecycle: AppLifecycle): String = ChannelConfig.getApiBaseUrl()
    }
}
