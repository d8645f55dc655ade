package util

import logging.Logger2

/** Runs [block]; what it throws is logged and swallowed, and the result is then null. */
inline fun <T> runSafe(block: () -> T): T? = try {
    block()
} catch (e: Throwable) {
    Logger2.e("runSafe", "failed: $e")
    null
}
