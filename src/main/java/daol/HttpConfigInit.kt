package daol

import app.auth.HttpClientManager
import http.HttpConfig

object HttpConfigInit {
    fun configure(config: HttpConfig) {
        // The user agent and cache both come from shared app-level helpers.
        config.setUserAgent(HttpClientManager.getUserAgent())
        config.setCache(CydaNixApplication.createCache())
    }
}
