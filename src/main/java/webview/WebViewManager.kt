/*
 * A process-wide singleton keeps the web view settings: initialize and configure store an
 * application-level context weakly and replace the config, and setConfig also copies the config's
 * extJs class. Route requests are read into a URL plus three flags. createDialogFragment turns
 * them into a dialog fragment directly, while openWebView posts them as an OpenWebViewEvent for a
 * bus subscriber to handle. A UrlProvider is set separately, and getUrl returns null until one is.
 * All state is plain vars with no synchronization.
 */
package webview

import android.app.Application
import android.content.Context
import app.eventbus.EventBus
import app.photopick.WebAppInterface
import com.cydanix.core.common.data.config.ClientLocalHtmlConfigBean
import com.daltavia.core.uikit.containers.BaseDialogFragment
import com.daltavia.feature.webview.ui.WebViewDialogFragment
import router.RouteRequest
import java.lang.ref.WeakReference
import webview.event.OpenWebViewEvent

object WebViewManager {

    private val TAG: String = WebViewManager::class.java.simpleName

    private var urlProvider: UrlProvider? = null

    private var appContext: WeakReference<Context>? = null
    /**
     * Starts with defaults (debug true, everything else null), so getConfig never returns null
     * before initialize.
     */
    private var config: WebViewConfig = WebViewConfig()

    /**
     * Copy of config.extJs, refreshed only by setConfig.
     */
    private var extJsClass: Class<out WebAppInterface>? = null

    interface UrlProvider {
        fun getUrl(): String
    }

    /**
     * Most fields are var so configure's block can edit them in place; extJs is val, so it can
     * only be set when the config is constructed.
     */
    data class WebViewConfig(
        var debug: Boolean = true,
        var codeTag: String? = null,
        var apiKey: String? = null,
        var channelid: String? = null,
        val extJs: Class<out WebAppInterface>? = null,
        var webViewLogListener: WebViewListener? = null,

        var getAppConfigFun: (() -> ClientLocalHtmlConfigBean)? = null,
    ) {
        /**
         * Only debug is printed, so the setConfig log line leaves out every other field.
         */
        override fun toString(): String {
            return "Config(debug=$debug)"
        }
    }

    @JvmStatic
    fun initialize(context: Context, config: WebViewConfig) {
        WebViewLog.logger.i(TAG, "initialize ::")
        // Any non-Application context, such as an activity, is swapped for its application
        // context.
        appContext = if (context is Application) {
            WeakReference(context)
        } else {
            WeakReference(context.applicationContext)
        }
        setConfig(config)
    }

    fun getConfig(): WebViewConfig {
        return this.config
    }

    /**
     * Returns the same instance as getConfig; nothing is cached separately.
     */
    fun getCachedConfig(): WebViewConfig {
        return getConfig()
    }

    fun getExtJsClass(): Class<out WebAppInterface>? {
        return this.extJsClass
    }

    fun getUrl(): String? {
        return urlProvider?.getUrl()
    }

    fun createDialogFragment(requireRoute: RouteRequest): BaseDialogFragment {
        // Defaults: a missing url becomes "", js_enable and show_loading are true, and show_title
        // is false. A route with only a url gives (url, true, true, false).
        val url = requireRoute.getString("url") ?: ""
        val jsEnable = requireRoute.getBoolean("js_enable", true)
        val showLoading = requireRoute.getBoolean("show_loading", true)
        val showTitle = requireRoute.getBoolean("show_title", false)
        return WebViewDialogFragment.newInstance(url, jsEnable, showLoading, showTitle)
    }

    // Applies the block to the current config, then initializes with it
    fun configure(context: Context, block: WebViewConfig.() -> Unit) {
        // The live config is mutated, so changes show through getConfig even before initialize
        // stores the same instance again.
        val config = this.config
        config.block()
        initialize(context, config)
    }

    fun setConfig(config: WebViewConfig?) {
        WebViewLog.logger.i(TAG, "setConfig :: config = $config")
        if (config != null) {
            this.config = config
        }
        // With a null argument, the old config stays but extJsClass becomes null.
        this.extJsClass = config?.extJs
    }

    fun setUrlProvider(urlProvider: UrlProvider?) {
        this.urlProvider = urlProvider
    }

    fun openWebView(requireRoute: RouteRequest) {
        // Reads the same keys and defaults as createDialogFragment, so a change to one should be
        // matched in the other.
        val url = requireRoute.getString("url") ?: ""
        val jsEnable = requireRoute.getBoolean("js_enable", true)
        val showLoading = requireRoute.getBoolean("show_loading", true)
        val showTitle = requireRoute.getBoolean("show_title", false)
        EventBus.post(OpenWebViewEvent(url, jsEnable, showLoading, showTitle))
    }
}
