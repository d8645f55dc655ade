package http

import okhttp3.Cache

/**
 * What every HTTP client of the app shares: its user agent and response cache.
 */
class HttpConfig {
    var userAgent: String? = null
        private set
    var cache: Cache? = null
        private set

    fun setUserAgent(ua: String?) {
        userAgent = ua
    }

    fun setCache(cache: Cache?) {
        this.cache = cache
    }
}
