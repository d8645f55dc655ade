/*
 * Copies ten route variables into a WebViewFragment's public fields. For each name it asks
 * injector.getVariable for a value of the given Gson TypeToken type and Kotlin class in AUTO mode,
 * and assigns the value only when it is non-null, so missing variables keep the field's declared
 * default. When target is not a WebViewFragment, the lookups still run but every assignment is
 * skipped. getType reports the route as a fragment.
 */
package com.daltavia.feature.webview.ui

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import route.RouteType
import injection.Injection
import injector.Injector
import inject.InjectMode

/**
 * Keep stops code shrinkers from removing or renaming this class.
 */
@Keep
class WebViewFragmentInjection : Injection<WebViewFragment?>() {

    override fun getType(): RouteType {
        return RouteType.FRAGMENT
    }

    override fun inject(target: Any, injector: Injector) {
        val targetTyped: WebViewFragment? = target as? WebViewFragment
        injector.getVariable<String?>(
            this,
            targetTyped,
            "url",
            (object : TypeToken<String?>() {
            }).type,
            String::class,
            InjectMode.AUTO
        )?.let {
            // A null result leaves the field untouched; for example, with no js_enable variable,
            // js_enable stays true.
            targetTyped?.url = it
        }

        injector.getVariable<String?>(
            this,
            targetTyped,
            "title",
            (object : TypeToken<String?>() {
            }).type,
            String::class,
            InjectMode.AUTO
        )?.let {
            targetTyped?.title = it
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

        injector.getVariable<String?>(
            this,
            targetTyped,
            "post_data",
            (object : TypeToken<String?>() {
            }).type,
            String::class,
            InjectMode.AUTO
        )?.let {
            targetTyped?.post_data = it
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

        injector.getVariable<Boolean?>(
            this,
            targetTyped,
            "show_title_bar",
            (object : TypeToken<Boolean?>() {
            }).type,
            Boolean::class,
            InjectMode.AUTO
        )?.let {
            targetTyped?.show_title_bar = it
        }

        injector.getVariable<Boolean?>(
            this,
            targetTyped,
            "ignore_appeal",
            (object : TypeToken<Boolean?>() {
            }).type,
            Boolean::class,
            InjectMode.AUTO
        )?.let {
            // ignore_appeal only takes effect in WebViewFragment.onDestroy, which opens the reset
            // route when it is true.
            targetTyped?.ignore_appeal = it
        }

        injector.getVariable<Boolean?>(
            this,
            targetTyped,
            "is_transparent",
            (object : TypeToken<Boolean?>() {
            }).type,
            Boolean::class,
            InjectMode.AUTO
        )?.let {
            targetTyped?.is_transparent = it
        }

        injector.getVariable<Boolean?>(
            this,
            targetTyped,
            "is_reload_url_on_create_view",
            (object : TypeToken<Boolean?>() {
            }).type,
            Boolean::class,
            InjectMode.AUTO
        )?.let {
            // This value later serves as the fallback when onCreateView re-reads the same key, or
            // its _origin variant, from the fragment's arguments.
            targetTyped?.is_reload_url_on_create_view = it
        }
    }
}
