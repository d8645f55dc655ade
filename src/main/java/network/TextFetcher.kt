package network

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

object TextFetcher {
    /** The body of a GET of [url] as UTF-8 text; a non-2xx answer is an IOException. */
    @Throws(IOException::class)
    fun fetchText(url: String): String {
        val conn = URL(url).openConnection() as HttpURLConnection
        try {
            conn.connectTimeout = 10_000
            conn.readTimeout = 15_000
            val code = conn.responseCode
            if (code !in 200..299) throw IOException("HTTP $code for $url")
            return conn.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
        } finally {
            conn.disconnect()
        }
    }
}
