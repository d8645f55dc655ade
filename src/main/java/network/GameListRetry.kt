package network

/** Attempts at one game-list address: the same address is tried again until [MAX_ATTEMPTS] have failed. */
object GameListRetry {
    private const val MAX_ATTEMPTS = 3

    class AppInfo(val url: String, val attempt: Int = 1) {
        fun buildUrl(): String = url
    }

    fun nextFallback(info: AppInfo): AppInfo? =
        if (info.attempt < MAX_ATTEMPTS) AppInfo(info.url, info.attempt + 1) else null
}
