package downloadconfig

import java.net.HttpURLConnection
import java.net.URL

/**
 * Connection settings of the file downloader.
 */
object DownloaderConfig {
    class Builder {
        var connectTimeout = 0
            private set
        var readTimeout = 0
            private set

        fun setConnectTimeout(ms: Int) = apply { connectTimeout = ms }
        fun setReadTimeout(ms: Int) = apply { readTimeout = ms }
    }

    /** Opens the connections of every download with the builder's timeouts. */
    class Creator(private val builder: Builder) {
        fun open(url: String): HttpURLConnection = (URL(url).openConnection() as HttpURLConnection).apply {
            connectTimeout = builder.connectTimeout
            readTimeout = builder.readTimeout
        }
    }
}
