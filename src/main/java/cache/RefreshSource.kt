package cache

import app.auth.HttpClientManager

/**
 * Contract: get answers synchronously, while refresh fetches remotely and reports through the
 * callback.
 */
interface RefreshSource<T> {

    /**
     * - get the cache, first of calling here, will read/sync from persistence
     */
    fun get(): T

    /**
     * - refresh cache
     */
    fun refresh(clientType: HttpClientManager.ClientType = HttpClientManager.ClientType.BASIC, callback: ((T) -> Unit)? = null)
}
