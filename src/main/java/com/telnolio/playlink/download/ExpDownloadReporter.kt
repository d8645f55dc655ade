/*
 * Builds a one-line diagnostic for a failed download url on the IO dispatcher. The line holds the
 * host, each address the host resolves to, then the HTTP status and content length from a HEAD
 * request with 5 s timeouts.
 */
package com.telnolio.playlink.download

import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** What the network says about a download address that failed: its host's addresses and how the server answers. */
internal object ExpDownloadReporter {
    suspend fun generateReport(url: String): String = withContext(Dispatchers.IO) {
        val report = StringBuilder()
        // Any failure (a malformed url, DNS, connect or timeout) stops the steps at that point and
        // appends the exception's class and message. What was gathered before the failure stays in
        // the report.
        runCatching {
            val target = URL(url)
            report.append("host=").append(target.host)
            report.append(";dns=").append(InetAddress.getAllByName(target.host).joinToString(",") { it.hostAddress.orEmpty() })
            val conn = target.openConnection() as HttpURLConnection
            try {
                conn.requestMethod = "HEAD"
                conn.connectTimeout = 5_000
                conn.readTimeout = 5_000
                // The length is -1 when the server sends none.
                report.append(";code=").append(conn.responseCode).append(";length=").append(conn.contentLengthLong)
            } finally {
                conn.disconnect()
            }
        }.onFailure { report.append(";error=").append(it.javaClass.simpleName).append(':').append(it.message) }
        report.toString()
    }
}
