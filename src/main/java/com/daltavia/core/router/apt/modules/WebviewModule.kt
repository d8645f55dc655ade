/*
 * Describes the web module to the router: getMeta returns a new ModuleMeta that routes "/webview"
 * and "/webview_dialog" to their fragment classes, pairs each with its injection helper through
 * its fully qualified name, and lists two dialog-related consumers.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep

import com.daltavia.core.router.apt.consumers.WebViewModuleGetWebDialogConsumer
import com.daltavia.core.router.apt.consumers.WebViewModuleShowWebDialogInMainContainerConsumer
import com.daltavia.feature.webview.ui.WebViewDialogFragment
import com.daltavia.feature.webview.ui.WebViewDialogFragmentInjection
import com.daltavia.feature.webview.ui.WebViewFragment
import com.daltavia.feature.webview.ui.WebViewFragmentInjection

import routermeta.ConsumerEntry
import routermeta.RouteEntry
import routermeta.ModuleMeta
import routermeta.InjectionInfo

import routerapi.ModuleProvider
import route.RouteType
/**
 * Web模块
 */
@Keep
public class WebviewModule : ModuleProvider {
    /**
     * Built fresh on every call, with priority -1 like the other modules.
     */
    override fun getMeta(): ModuleMeta = ModuleMeta().also { meta ->
        meta.priority = -1
        meta.routes.put(
            "/webview",
            RouteEntry(
                "/webview",
                RouteType.FRAGMENT,
                WebViewFragment::class.java
            )
        )
        // The dialog screen is still registered as FRAGMENT type; RouteType offers no separate
        // dialog case in the values used here.
        meta.routes.put(
            "/webview_dialog",
            RouteEntry(
                "/webview_dialog",
                RouteType.FRAGMENT,
                WebViewDialogFragment::class.java
            )
        )
        // Injection keys are string literals, so they must be edited by hand if
        // WebViewDialogFragment or WebViewFragment moves to another package.
        meta.injections.put(
            "com.daltavia.feature.webview.ui.WebViewDialogFragment",
            InjectionInfo(
                WebViewDialogFragment::class.java,
                WebViewDialogFragmentInjection::class.java
            )
        )
        meta.injections.put(
            "com.daltavia.feature.webview.ui.WebViewFragment",
            InjectionInfo(
                WebViewFragment::class.java,
                WebViewFragmentInjection::class.java
            )
        )
        // Both consumers are registered by class alone and are added in this order.
        meta.consumers.add(ConsumerEntry(WebViewModuleGetWebDialogConsumer::class.java))
        meta.consumers.add(ConsumerEntry(WebViewModuleShowWebDialogInMainContainerConsumer::class.java))
    }
}
