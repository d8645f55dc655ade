/*
 * Entry point that returns a new, unconfigured DownloadTask on each call.
 */
package download

object FileDownloader {
    @JvmStatic
    fun create(): DownloadTask = DownloadTask()
}
