package network

/** Attempts at one game-list address: the same address is tried again until [MAX_ATTEMPTS] have failed. */
object GameListRetry {
    private const val MAX_ATTEMPTS = 3

    class Attempt(val url: String, val attempt: Int = 1) {
        fun buildUrl(): String = url
    }

    fun nextFallback(info: Attempt): Attempt? =
        if (info.attempt < MAX_ATTEMPTS) Attempt(info.url, info.attempt + 1) else null
}
