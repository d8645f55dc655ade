/*
 * Downloads one url to a file on a background thread and reports each step through a UI task's
 * post. Call url before path, since path with isDir reads url. Data goes to a .tmp file that is
 * renamed onto the target only after the whole body is read. status and errorMessage are written
 * from the worker thread.
 */
package download

import downloader.DownloadManager
import downloadconfig.DownloaderConfig
import task.JHUITask
import java.io.File

/**
 * One download: set [url], [path] and [listener], then [start]. [status] is -3 once the file is
 * complete and -1 after an error.
 */
class DownloadTask {
    var url: String = ""
        private set
    /** The target file; with a folder path the file takes the last segment of the url as its name. */
    var path: String = ""
        private set
    var status: Byte = STATUS_PENDING
        private set
    var errorMessage: String? = null
        private set
    private var listener: DownloadListener? = null

    fun url(url: String) = apply { this.url = url }

    fun path(path: String, isDir: Boolean) = apply {
        this.path = if (isDir) File(path, url.substringBefore('?').substringAfterLast('/')).path else path
    }

    fun listener(listener: DownloadListener) = apply { this.listener = listener }

    fun start() {
        // Before DownloadManager.instance is called, callbacks use a fresh JHUITask and
        // connections use a default Creator whose timeouts are 0.
        val manager = DownloadManager.current()
        val ui = manager?.taskFactory?.invoke() ?: JHUITask()
        val creator = manager?.creator ?: DownloaderConfig.Creator(DownloaderConfig.Builder())
        // Captured once, so a listener set after start gets no calls for this run.
        val l = listener
        ui.post { l?.pending(this, 0, 0) }
        Thread {
            try {
                ui.post { l?.started(this) }
                val conn = creator.open(url)
                val total = conn.contentLength
                // total is -1 when the server sends no length, and isContinue is always false
                // here.
                ui.post { l?.connected(this, conn.getHeaderField("ETag"), false, 0, total) }
                // A non-2xx status frees the connection, then an "HTTP <code>" IOException takes
                // the error path below.
                if (conn.responseCode !in 200..299) {
                    val code = conn.responseCode
                    try {
                        conn.errorStream?.close()
                    } finally {
                        conn.disconnect()
                    }
                    throw java.io.IOException("HTTP $code")
                }
                val target = File(path)
                target.parentFile?.mkdirs()
                val tmp = File(target.path + ".tmp")
                var done = 0
                conn.inputStream.use { input ->
                    tmp.outputStream().use { out ->
                        val buf = ByteArray(8192)
                        while (true) {
                            val n = input.read(buf)
                            if (n < 0) break
                            out.write(buf, 0, n)
                            done += n
                            // A new val for each chunk, so each posted lambda reports its own
                            // count rather than the final one.
                            val soFar = done
                            ui.post { l?.progress(this, soFar, total) }
                        }
                    }
                }
                if (!tmp.renameTo(target)) throw java.io.IOException("cannot write $path")
                status = STATUS_COMPLETED
                ui.post { l?.completed(this) }
            } catch (e: Exception) {
                // Any Exception lands here, including a bad url or a failed rename. status is set
                // before error is posted.
                status = STATUS_ERROR
                errorMessage = e.message
                ui.post { l?.error(this, e) }
            }
        }.start()
    }

    companion object {
        const val STATUS_PENDING: Byte = 1
        const val STATUS_COMPLETED: Byte = -3
        const val STATUS_ERROR: Byte = -1
    }
}
