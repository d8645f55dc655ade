package downloader

import android.content.Context
import downloadconfig.DownloaderConfig
import task.JHUITask

/**
 * The file downloader's set-up: the connection settings and where callbacks run.
 */
class DownloadManager private constructor(val context: Context) {
    var creator = DownloaderConfig.Creator(DownloaderConfig.Builder())
        private set
    var taskFactory: () -> JHUITask = { JHUITask() }
        private set

    fun setDownloadTask(factory: () -> JHUITask) = apply { taskFactory = factory }

    fun init(creator: DownloaderConfig.Creator) {
        this.creator = creator
    }

    companion object {
        @Volatile
        private var instance: DownloadManager? = null

        @JvmStatic
        fun instance(context: Context): DownloadManager = instance ?: synchronized(this) {
            instance ?: DownloadManager(context.applicationContext ?: context).also { instance = it }
        }

        /** The set-up made at start, or null before it. */
        fun current(): DownloadManager? = instance
    }
}
