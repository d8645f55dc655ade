// Stand-in for PRDownloader (com.downloader, not served by Maven Central): not the real library; a plain HTTP download on its own thread.
package com.downloader

import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread

/**
 * Hands out download ids counting up from 1 and keeps running requests by id, so `cancel` can
 * reach them from any thread.
 */
object PRDownloader {
    private val ids = AtomicInteger()
    internal val running = ConcurrentHashMap<Int, DownloadRequest>()

    fun download(url: String, dirPath: String, fileName: String) = DownloadRequestBuilder(url, dirPath, fileName)

    /**
     * Only sets the flag. The download thread stops at its next loop check, and an unknown or
     * finished id does nothing.
     */
    fun cancel(downloadId: Int) {
        running[downloadId]?.cancelled = true
    }

    internal fun nextId() = ids.incrementAndGet()
}

class DownloadRequestBuilder(private val url: String, private val dirPath: String, private val fileName: String) {
    fun build() = DownloadRequest(url, dirPath, fileName)
}

class DownloadRequest(val url: String, val dirPath: String, val fileName: String) {
    /**
     * Volatile, so a flag set by `cancel` on another thread is seen by the download thread.
     */
    @Volatile internal var cancelled = false
    private var onStart: OnStartOrResumeListener? = null
    private var onProgress: OnProgressListener? = null
    private var onCancel: OnCancelListener? = null

    fun setOnStartOrResumeListener(l: OnStartOrResumeListener) = apply { onStart = l }
    fun setOnProgressListener(l: OnProgressListener) = apply { onProgress = l }
    fun setOnCancelListener(l: OnCancelListener) = apply { onCancel = l }

    /** Starts the download and returns its id; [listener] hears how it ended (a cancelled one goes to the cancel listener). */
    fun start(listener: OnDownloadListener): Int {
        val id = PRDownloader.nextId()
        // The request is registered before its thread starts, so `cancel` works at once. The outer
        // finally removes it whatever the outcome.
        PRDownloader.running[id] = this
        thread(name = "PRDownloader-$id") {
            try {
                val conn = URL(url).openConnection() as HttpURLConnection
                try {
                    conn.connectTimeout = 20_000
                    conn.readTimeout = 20_000
                    // Only a 2xx status goes on. A 404, for example, reports Error(404), and the
                    // start listener never runs.
                    if (conn.responseCode !in 200..299) {
                        listener.onError(Error(conn.responseCode))
                        return@thread
                    }
                    onStart?.onStartOrResume()
                    val total = conn.contentLengthLong
                    var done = 0L
                    // Missing parent directories are created, and an existing file of the same
                    // name is overwritten.
                    val out = File(dirPath, fileName).apply { parentFile?.mkdirs() }
                    conn.inputStream.use { input ->
                        out.outputStream().use { output ->
                            val buf = ByteArray(64 * 1024)
                            while (!cancelled) {
                                val n = input.read(buf)
                                if (n < 0) break
                                output.write(buf, 0, n)
                                done += n
                                // Without a Content-Length the total is -1, so the reported total
                                // equals the bytes done and progress reads as complete throughout.
                                onProgress?.onProgress(Progress(done, if (total > 0) total else done))
                            }
                        }
                    }
                    // A cancelled download deletes its partial file and reports to the cancel
                    // listener instead of `listener`.
                    if (cancelled) {
                        out.delete()
                        onCancel?.onCancel()
                    } else listener.onDownloadComplete()
                } finally {
                    conn.disconnect()
                }
            } catch (e: Exception) {
                // Connection, read and write failures end up here, as do exceptions thrown by the
                // listeners. Every callback runs on this worker thread.
                listener.onError(Error(connectionException = e))
            } finally {
                PRDownloader.running.remove(id)
            }
        }
        return id
    }
}
