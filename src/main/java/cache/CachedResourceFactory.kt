/*
 * Builds a CachedResource whose fetchRemote simply forwards to the supplied callProvider, so a
 * cached resource can be defined from a lambda without writing a subclass.
 */
package cache

import app.auth.HttpClientManager
import abtest.AbTestConfig

object CachedResourceFactory {

    /**
     * The Class passed as type also serves as the reflection Type used to parse the stored JSON.
     */
    inline fun <reified T> create(
            key: String,
            store: AbTestConfig,
            type: Class<T>,
            noinline callProvider: (HttpClientManager.ClientType, (Boolean, String, T?) -> Unit) -> Unit
    ): CachedResource<T> =
            object : CachedResource<T>(
                    key = key,
                    store = store,
                    type = type
            ) {
                override fun fetchRemote(
                        clientType: HttpClientManager.ClientType,
                        callback: (Boolean, String, T?) -> Unit
                ) = callProvider(clientType, callback)
            }
}
