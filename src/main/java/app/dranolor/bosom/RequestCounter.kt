/*
 * Keeps a request count in an AtomicInteger, safe across threads, and extracts the host from a URL
 * string.
 */
package app.dranolor.bosom

import android.net.Uri
import java.util.concurrent.atomic.AtomicInteger

internal class RequestCounter {
    private val counter = AtomicInteger(0)

    fun current(): Int = counter.get()

    fun increment(): Int = counter.incrementAndGet()

    fun reset() { counter.set(0) }

    fun extractHost(urlString: String?): String {
        if (urlString.isNullOrBlank()) return ""
        // Blank input, a missing host or any parse failure yields an empty string.
        return try {
            Uri.parse(urlString).host.orEmpty()
        } catch (_: Throwable) {
            ""
        }
    }
}
