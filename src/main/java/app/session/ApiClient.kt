/*
 * Base for HTTP clients that holds the network config and an optional token refresher. Added
 * decorators go into one of two HttpInspectorInterceptor instances, app-level or network-level,
 * while inspectors go only into the app-level one. Subclasses build the OkHttpClient and supply
 * the version name and expiry.
 */
package app.session

import app.auth2.TokenRefresher
import app.config.NetworkConfig
import app.http.HttpInspectorInterceptor
import app.http.AbstractInterceptor
import app.http.decorator.RequestDecorator
import app.http.inspector.InspectorListener
import okhttp3.OkHttpClient

abstract class ApiClient(
    val config: NetworkConfig,
    val tokenProvider: TokenRefresher?
) {

    val appDecorators = HttpInspectorInterceptor()
    val networkDecorators = HttpInspectorInterceptor()

    fun addNetworkDecorator(decorator: RequestDecorator) {
        networkDecorators.addDecorator(decorator)
    }

    fun addAppDecorator(decorator: RequestDecorator) {
        appDecorators.addDecorator(decorator)
    }

    fun addInspector(inspector: InspectorListener) {
        appDecorators.addInspector(inspector)
    }

    /**
     * Headers come from the app-level interceptor's cache, not the network one.
     */
    val headers: Map<String, String> get() = appDecorators.getCachedHeaders()

    fun appInterceptor(): AbstractInterceptor = appDecorators

    abstract fun buildHttpClient(): OkHttpClient

    abstract val versionName: String

    abstract val expiryMillis: Long
}
