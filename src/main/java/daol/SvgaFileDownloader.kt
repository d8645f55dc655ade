/*
 * Downloads SVGA files for the SVGA player into an svga folder under the app's files directory and
 * returns the result through callbacks. Each resume call makes sure the folder exists and starts a
 * FileDownloader task. Its listener sends a completed task with status -3 to complete as a stream
 * on the saved file. It sends other completion statuses and errors to failure.
 */
package daol

import com.opensource.svgaplayer.load.download.IFileDownloader
import download.DownloadListener
import download.DownloadTask
import download.FileDownloader
import app.env.AppInfo
import logging.Logger2
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.net.URL

class SvgaFileDownloader : IFileDownloader {

    private val TAG = SvgaFileDownloader::class.java.simpleName

    /**
     * Built once per instance from the context that AppInfo supplies.
     */
    private val svgaDir = AppInfo.requireContext().filesDir?.absolutePath + File.separator + "svga"

    override fun resume(
        url: URL,
        complete: (InputStream) -> Unit,
        failure: (Exception) -> Unit
    ): () -> Unit {

        Logger2.debug(TAG, "resume:: url=${url}")

        // Creates the folder and any missing parents only when it does not exist yet. The result
        // of mkdirs is ignored.
        File(svgaDir).let {
            if (it.exists().not()) {
                it
            } else null
        }?.mkdirs()

        FileDownloader.create()
            .url(url.toString())
            .path(svgaDir, true)
            .listener(object : DownloadListener {
                override fun started(task: DownloadTask?) {
                }

                override fun completed(task: DownloadTask) {
                    Logger2.debug(TAG, "completed:: file=${task.path}, status=${task.status.toInt()}")
                    // -3：下载完成
                    if (task.status.toInt() == -3) {
                        // The stream is opened only when a file exists at the reported path, and
                        // the open stream is handed to the caller.
                        File(task.path).takeIf { it.exists() }?.let { file ->
                            complete.invoke(FileInputStream(file))
                        }
                    } else {
                        // Any other status at completion is reported as a failure carrying the
                        // task's error message.
                        failure.invoke(Exception(task.errorMessage))
                    }
                }

                override fun canceled(task: DownloadTask) {
                }

                override fun connected(
                    task: DownloadTask?,
                    etag: String?,
                    isContinue: Boolean,
                    soFarBytes: Int,
                    totalBytes: Int
                ) {
                }

                override fun progress(task: DownloadTask, soFarBytes: Int, totalBytes: Int) {
                }

                override fun error(task: DownloadTask, e: Throwable) {
                    Logger2.debug(TAG, "error:: url=${url}, error=${e.message}")
                    // Wraps the throwable so that failure always receives an Exception.
                    failure.invoke(Exception(e))
                }

                override fun warn(task: DownloadTask?, e: Throwable?, soFarBytes: Int, totalBytes: Int) {
                }

                override fun paused(task: DownloadTask, soFarBytes: Int, totalBytes: Int) {
                }

                override fun pending(task: DownloadTask, soFarBytes: Int, totalBytes: Int) {
                }

            })
            .start()
        // Returns the shared EmptyCallback object, and calling it does nothing to the started
        // task.
        return EmptyCallback
    }

    private object EmptyCallback : (() -> Unit) {
        override fun invoke() {
        }
    }
}
