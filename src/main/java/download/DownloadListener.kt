/*
 * Callbacks for one download's steps, each given the task. DownloadTask.start posts pending,
 * started, connected, progress, then completed or error. It passes 0 bytes so far to pending and
 * connected.
 */
package download

interface DownloadListener {
    fun pending(task: DownloadTask, soFarBytes: Int, totalBytes: Int)
    fun started(task: DownloadTask?)
    fun connected(task: DownloadTask?, etag: String?, isContinue: Boolean, soFarBytes: Int, totalBytes: Int)
    fun progress(task: DownloadTask, soFarBytes: Int, totalBytes: Int)
    fun completed(task: DownloadTask)
    fun paused(task: DownloadTask, soFarBytes: Int, totalBytes: Int)
    fun error(task: DownloadTask, e: Throwable)
    fun warn(task: DownloadTask?, e: Throwable?, soFarBytes: Int, totalBytes: Int)
    fun canceled(task: DownloadTask)
}
