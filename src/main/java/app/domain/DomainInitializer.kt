/*
 * Sets up failover domain selection for six kinds of endpoint: API, web, websocket, analytics
 * ingestion, image resources and member resources. init registers a domain whitelist, then each
 * initX reads an enable switch and a backup list from remote module config. It passes them, with a
 * fixed default domain and a callback, to the matching domain holder and starts that holder's
 * initialize on an IO coroutine. When shouldSkipInit is true, each holder only gets an empty
 * domain and no check runs. Callbacks track checks and switches, log through TaskRunner and show a
 * toast, and the API callback can also reload config or rerun init up to three times.
 */
package app.domain

import android.content.Context
import analytics.IdentityManager
import app.analytics3.AnalysisSdk
import cyvanex.ConfigManager
import app.domain2.ApiDomain
import app.domain2.ImgResDomain
import app.domain2.DomainCallback
import app.domain2.DomainWhitelist
import app.domain2.MembersResDomain
import app.domain2.SensorsDomain
import app.domain2.WebviewDomain
import app.domain2.WssDomain
import app.config.ServerSetting
import app.env.AppInfo
import app.env.ToastUtils
import logging.Logger2
import task.TaskRunner
import analytics.Analytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import strings.isNullString
import java.util.concurrent.atomic.AtomicInteger

object DomainInitializer {
    private val tag = DomainInitializer::class.java.simpleName

    /**
     * Shared by every ApiDomainCallback instance and never reset in this object, so the limit of
     * three retries applies to the whole process, not to each init call.
     */
    private val retryCount = AtomicInteger(0)

    fun init(context: Context) {
        // Set before any holder is initialized, and set again on every retry, because a retry
        // calls this same init.
        DomainWhitelist.setWhitelist(
            "https://api.primary.example",
            "wss://wss",
            "https://h5.primary.example",
            "https://img.media.example",
            "https://messages.media.example",
            "https://members-res.media.example",
        )

        // Each call only starts its check in the background, so the checks of earlier holders can
        // still be running while later holders are set up.
        initApiDomain(context)
        initWebDomain(context)
        initWssDomain(context)
        initSensorsDomain(context)
        initImgResDomain(context)
        initMembersResDomain(context)
    }


    fun initApiDomain(context: Context) {
        // On skip, init is never called on the holder, so no callback is registered and no domain
        // is checked.
        if (shouldSkipInit()) {
            ApiDomain.setDomain("")
            return
        }

        // A null at any step of the config path falls back to enabled. The backups are read
        // through a second get(), so the two values can come from different config snapshots.
        val enableSwitch = ConfigManager.getModuleConfigLive().get()?.app_domain_backup?.domain_cyrerex?.api_domain_list?.switch ?: true

        // Only a null list is replaced by the built-in pair. An empty list from config is passed
        // on unchanged.
        val backups = ConfigManager.getModuleConfigLive().get()?.app_domain_backup?.domain_cyrerex?.api_domain_list?.backups
            ?: listOf("https://api.primary.example", "https://api.secondary.example")

        // Only the API holder gets a callback that keeps the context, which it needs to rerun
        // init.
        ApiDomain.init(
            context = context,
            enable = enableSwitch,
            defaultDomain = "https://api.primary.example",
            backups = backups,
            callback = ApiDomainCallback(context)
        )
        // shouldSkipInit is evaluated again after init. The launch uses GlobalScope, so the check
        // is tied to no lifecycle and this method returns before it finishes.
        if (!shouldSkipInit()) {
            GlobalScope.launch(Dispatchers.IO) {
                ApiDomain.initialize()
            }
        }
    }

    /**
     * This is the only callback here that overrides onNoDomainEnable and reloads config when the
     * domain changes.
     */
    private class ApiDomainCallback(private val context: Context) : DomainCallback {
        override fun onDomainCheck(domain: String, success: Boolean, error: String) {
            Analytics.tracker().track(
                path = "/base/network/api_domain/check",
                attributes = mapOf(
                    "domain" to domain,
                    "success" to success.toString(),
                    "error" to error
                )
            )
            TaskRunner.post {
                Logger2.i(tag, "ApiDomainManager::onDomainCheck:$domain,$success,$error")
            }
        }

        override fun onNoDomainEnable() {
            // The counter increments before the check. The first three calls give 1, 2 and 3 and
            // each registers a retry. The fourth gives 4, so it is only tracked and logged.
            val currentRetry = retryCount.incrementAndGet()
            Analytics.tracker().track(
                path = "/base/network/api_domain/non_enable",
                attributes = mapOf(
                    "retry_count" to currentRetry.toString()
                )
            )
            // The log call is posted to TaskRunner rather than made on the thread that runs the
            // callback. Every other callback does the same.
            TaskRunner.post {
                Logger2.i(tag, "ApiDomainManager::onNoDomainEnable: retry count=$currentRetry")
            }

            if (currentRetry <= 3) {
                // The retry runs the whole init again, which re-reads config and reinitializes all
                // six holders, not just the API one.
                ConfigManager.observe {
                    // 重试
                    DomainInitializer.init(context)
                }
            }
        }

        override fun onDomainChanged(newDomain: String) {
            Analytics.tracker().track(
                path = "/base/network/api_domain/changed",
                attributes = mapOf("domain" to newDomain)
            )

            // Config is reloaded right after an API switch is tracked. None of the other five
            // callbacks reload config.
            ConfigManager.reload()

            // The log line and the toast are posted together, so the toast shows on whatever
            // thread TaskRunner runs its tasks on.
            TaskRunner.post {
                Logger2.i(tag, "ApiDomainManager::onDomainChanged:$newDomain")
                ToastUtils.show("switch api domain to $newDomain")
            }
        }
    }

    /**
     * Follows the same steps as initApiDomain, but with the image-resource config path and
     * defaults and a callback that holds no context.
     */
    fun initImgResDomain(context: Context) {
        if (shouldSkipInit()) {
            ImgResDomain.setDomain("")
            return
        }

        val enableSwitch = ConfigManager.getModuleConfigLive().get()?.app_domain_backup?.domain_cyrerex?.img_res_domain_list?.switch ?: true

        val backups = ConfigManager.getModuleConfigLive().get()?.app_domain_backup?.domain_cyrerex?.img_res_domain_list?.backups
            ?: listOf("https://img.media.example", "https://img.primary.example")

        ImgResDomain.init(
            context = context,
            enable = enableSwitch,
            defaultDomain = "https://img.media.example",
            backups = backups,
            callback = ImgResDomainCallback()
        )

        // Same as the check before the API launch; .not() is the same as !.
        if (shouldSkipInit().not()) {
            GlobalScope.launch(Dispatchers.IO) {
                ImgResDomain.initialize()
            }
        }
    }

    /**
     * It only tracks, logs and toasts. Unlike the API callback, it neither reloads config nor
     * retries.
     */
    private class ImgResDomainCallback : DomainCallback {
        override fun onDomainCheck(domain: String, success: Boolean, error: String) {

            Analytics.tracker().track(
                path = "/base/network/img_domain/check",
                attributes = mapOf(
                    "domain" to domain,
                    "success" to success.toString(),
                    "error" to error
                )
            )

            TaskRunner.post {
                Logger2.i(tag, "ImgResDomainManager::onDomainCheck:$domain,$success,$error")
            }
        }

        override fun onDomainChanged(newDomain: String) {
            Analytics.tracker().track(
                path = "/base/network/img_domain/changed",
                attributes = mapOf("domain" to newDomain)
            )

            TaskRunner.post {
                Logger2.i(tag, "ImgResDomainManager::onDomainChanged:$newDomain")
                ToastUtils.show("switch img domain to $newDomain")
            }
        }
    }

    /**
     * Follows the same steps as initApiDomain, with the members_res_domain_list config path and
     * its own default pair.
     */
    fun initMembersResDomain(context: Context) {
        if (shouldSkipInit()) {
            MembersResDomain.setDomain("")
            return
        }

        val enableSwitch = ConfigManager.getModuleConfigLive().get()?.app_domain_backup?.domain_cyrerex?.members_res_domain_list?.switch ?: true

        val backups = ConfigManager.getModuleConfigLive().get()?.app_domain_backup?.domain_cyrerex?.members_res_domain_list?.backups
            ?: listOf("https://members-res.media.example", "https://members-res.primary.example")

        // The config values and fallbacks are handed over unchanged. Whether backups repeat the
        // default is left to MembersResDomain.
        MembersResDomain.init(
            context = context,
            enable = enableSwitch,
            defaultDomain = "https://members-res.media.example",
            backups = backups,
            callback = MembersResDomainCallback()
        )

        if (shouldSkipInit().not()) {
            GlobalScope.launch(Dispatchers.IO) {
                MembersResDomain.initialize()
            }
        }
    }

    /**
     * Does the same as ImgResDomainCallback, under the members_res_domain tracking paths.
     */
    private class MembersResDomainCallback : DomainCallback {

        override fun onDomainCheck(domain: String, success: Boolean, error: String) {
            Analytics.tracker().track(
                path = "/base/network/members_res_domain/check",
                attributes = mapOf(
                    "domain" to domain,
                    "success" to success.toString(),
                    "error" to error
                )
            )

            TaskRunner.post {
                Logger2.i(tag, "MembersResDomainManager::onDomainCheck:$domain,$success,$error")
            }
        }

        override fun onDomainChanged(newDomain: String) {
            Analytics.tracker().track(
                path = "/base/network/members_res_domain/changed",
                attributes = mapOf("domain" to newDomain)
            )

            TaskRunner.post {
                Logger2.i(tag, "MembersResDomainManager::onDomainChanged:$newDomain")
                ToastUtils.show("switch members res domain to $newDomain")
            }
        }
    }

    /**
     * The same steps as the others, but the domain here is a full ingestion URL with a query
     * string, not a bare host.
     */
    fun initSensorsDomain(context: Context) {
        if (shouldSkipInit()) {
            SensorsDomain.setDomain("")
            return
        }

        val enableSwitch = ConfigManager.getModuleConfigLive().get()?.app_domain_backup?.domain_cyrerex?.sensors_domain_list?.switch ?: true

        // Both fallback entries keep the project query parameter, and the default is passed as the
        // whole URL, query included.
        val backups = ConfigManager.getModuleConfigLive().get()?.app_domain_backup?.domain_cyrerex?.sensors_domain_list?.backups
            ?: listOf("https://sc-sa.vendor.example/sa?project=production", "https://sc-sa.primary.example/sa?project=production")

        SensorsDomain.init(
            context = context,
            enable = enableSwitch,
            defaultDomain = "https://sc-sa.vendor.example/sa?project=production",
            backups = backups,
            callback = SensorsDomainCallback()
        )

        // The background check starts only after SensorsDomain.init has returned, so the callback
        // is registered before any result can arrive.
        if (shouldSkipInit().not()) {
            GlobalScope.launch(Dispatchers.IO) {
                SensorsDomain.initialize()
            }
        }
    }

    /**
     * This is the only callback that pushes the new domain into another component, the analytics
     * identity service, before tracking it.
     */
    private class SensorsDomainCallback : DomainCallback {

        override fun onDomainCheck(domain: String, success: Boolean, error: String) {
            Analytics.tracker().track(
                path = "/base/network/sensors_domain/check",
                attributes = mapOf(
                    "domain" to domain,
                    "success" to success.toString(),
                    "error" to error
                )
            )

            TaskRunner.post {
                Logger2.i(tag, "SensorsDomainManager::onDomainCheck:$domain,$success,$error")
            }
        }

        override fun onDomainChanged(newDomain: String) {
            // Values that isNullString() flags are not passed to setServerUrl. The changed event
            // below is still tracked either way.
            if (newDomain.isNullString().not()) {
                // The safe call skips the update when getService returns no IdentityManager. The
                // change is still tracked and toasted.
                AnalysisSdk.getService(IdentityManager::class.java)?.setServerUrl(newDomain)
            }

            // This event may be sent through the endpoint that was just updated, since the server
            // URL is set first.
            Analytics.tracker().track(
                path = "/base/network/sensors_domain/changed",
                attributes = mapOf("domain" to newDomain)
            )

            TaskRunner.post {
                Logger2.i(tag, "SensorsDomainManager::onDomainChanged:$newDomain")
                ToastUtils.show("switch sensors domain to $newDomain")
            }
        }
    }

    /**
     * Web view domain, set up in the same order as the API domain but without retry on failure.
     */
    fun initWebDomain(context: Context) {
        if (shouldSkipInit()) {
            WebviewDomain.setDomain("")
            return
        }

        val enableSwitch = ConfigManager.getModuleConfigLive().get()?.app_domain_backup?.domain_cyrerex?.web_domain_list?.switch ?: true

        val backups = ConfigManager.getModuleConfigLive().get()?.app_domain_backup?.domain_cyrerex?.web_domain_list?.backups
            ?: listOf("https://h5.primary.example", "https://h5.secondary.example")

        // The default domain here matches the web entry passed to the whitelist in init.
        WebviewDomain.init(
            context = context,
            enable = enableSwitch,
            defaultDomain = "https://h5.primary.example",
            backups = backups,
            callback = WebDomainCallback()
        )

        if (shouldSkipInit().not()) {
            GlobalScope.launch(Dispatchers.IO) {
                WebviewDomain.initialize()
            }
        }
    }

    /**
     * It only tracks, logs and toasts, under the web_domain paths.
     */
    private class WebDomainCallback : DomainCallback {

        override fun onDomainCheck(domain: String, success: Boolean, error: String) {
            Analytics.tracker().track(
                path = "/base/network/web_domain/check",
                attributes = mapOf(
                    "domain" to domain,
                    "success" to success.toString(),
                    "error" to error
                )
            )

            TaskRunner.post {
                Logger2.i(tag, "WebDomainManager::onDomainCheck:$domain,$success,$error")
            }
        }

        override fun onDomainChanged(newDomain: String) {
            Analytics.tracker().track(
                path = "/base/network/web_domain/changed",
                attributes = mapOf("domain" to newDomain)
            )

            TaskRunner.post {
                Logger2.i(tag, "WebDomainManager::onDomainChanged:$newDomain")
                ToastUtils.show("switch web domain to $newDomain")
            }
        }
    }

    /**
     * Websocket domain. Like the sensors defaults, both defaults carry a path after the host.
     */
    fun initWssDomain(context: Context) {
        if (shouldSkipInit()) {
            WssDomain.setDomain("")
            return
        }

        val enableSwitch = ConfigManager.getModuleConfigLive().get()?.app_domain_backup?.domain_cyrerex?.wss_domain_list?.switch ?: true

        val backups = ConfigManager.getModuleConfigLive().get()?.app_domain_backup?.domain_cyrerex?.wss_domain_list?.backups
            ?: listOf("wss://wss.primary.example/wss", "wss://wss.secondary.example/wss")

        // The built-in default is always the first element of the fallback list.
        WssDomain.init(
            context = context,
            enable = enableSwitch,
            defaultDomain = "wss://wss.primary.example/wss",
            backups = backups,
            callback = WssDomainCallback()
        )

        if (shouldSkipInit().not()) {
            GlobalScope.launch(Dispatchers.IO) {
                WssDomain.initialize()
            }
        }
    }

    /**
     * Same handling as the other resource callbacks, under the wss_domain tracking paths.
     */
    private class WssDomainCallback : DomainCallback {
        override fun onDomainCheck(domain: String, success: Boolean, error: String) {
            Analytics.tracker().track(
                path = "/base/network/wss_domain/check",
                attributes = mapOf(
                    "domain" to domain,
                    "success" to success.toString(),
                    "error" to error
                )
            )

            TaskRunner.post {
                Logger2.i(tag, "WssDomainManager::onDomainCheck:$domain,$success,$error")
            }
        }

        /**
         * It only reports the new websocket domain. Nothing here reconnects an open socket.
         */
        override fun onDomainChanged(newDomain: String) {
            Analytics.tracker().track(
                path = "/base/network/wss_domain/changed",
                attributes = mapOf("domain" to newDomain)
            )

            TaskRunner.post {
                Logger2.i(tag, "WssDomainManager::onDomainChanged:$newDomain")
                ToastUtils.show("switch wss domain to $newDomain")
            }
        }
    }

    /**
     * Each initX calls this at entry and again before launching its check. Any non-null
     * ServerSetting.api is enough to skip, whatever its value.
     */
    fun shouldSkipInit(): Boolean {
        // Pointed at a given server (ServerSetting), no domain is checked or switched.
        return AppInfo.isVariantOne() || ServerSetting.api != null
    }
}
