/*
 * Fills the four settings fields of a WebViewDialogFragment from the injector, looking each one up
 * by name with its type and AUTO mode. A null lookup result leaves that field at its current
 * value. If the target is not a WebViewDialogFragment, every assignment does nothing while the
 * lookups still run. `getType` reports the FRAGMENT route type.
 */
package com.daltavia.feature.webview.ui

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import route.RouteType
import injection.Injection
import injector.Injector
import inject.InjectMode

@Keep
class WebViewDialogFragmentInjection : Injection<WebViewDialogFragment?>() {

    override fun getType(): RouteType {
        return RouteType.FRAGMENT
    }

    override fun inject(target: Any, injector: Injector) {
        val targetTyped: WebViewDialogFragment? = target as? WebViewDialogFragment
        injector.getVariable<String?>(
            this,
            targetTyped,
            "url",
            (object : TypeToken<String?>() {
            }).type,
            String::class,
            InjectMode.AUTO
        )?.let {
            targetTyped?.url = it
        }

        injector.getVariable<Boolean?>(
            this,
            targetTyped,
            "js_enable",
            (object : TypeToken<Boolean?>() {
            }).type,
            Boolean::class,
            InjectMode.AUTO
        )?.let {
            targetTyped?.js_enable = it
        }

        injector.getVariable<Boolean?>(
            this,
            targetTyped,
            "show_loading",
            (object : TypeToken<Boolean?>() {
            }).type,
            Boolean::class,
            InjectMode.AUTO
        )?.let {
            targetTyped?.show_loading = it
        }

        injector.getVariable<Boolean?>(
            this,
            targetTyped,
            "show_title",
            (object : TypeToken<Boolean?>() {
            }).type,
            Boolean::class,
            InjectMode.AUTO
        )?.let {
            targetTyped?.show_title = it
        }
    }
}
