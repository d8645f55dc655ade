package app.dranolor.bosom

import java.net.URI

/** Counts the load retries of one web game, shared by its spec and its preload host; a launch resets it. */
class RetryHelper {
    @Volatile
    private var retries = 0

    fun increment() {
        retries++
    }

    fun getRetryCount(): Int = retries

    fun reset() {
        retries = 0
    }

    /** The host the download url points at, for logs and load reports; null without a url. */
    fun resolveUrl(url: String?): String? =
        if (url.isNullOrBlank()) null else runCatching { URI(url).host }.getOrNull() ?: url
}
