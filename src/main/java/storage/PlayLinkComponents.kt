/*
 * Keeps one process-wide set of SDK services. Initializer.init builds it once, and getInstance
 * throws until then. Storage and the download manager are made lazily on first use.
 */
package storage

import android.content.Context
import com.telnolio.playlink.download.DownloadManager
import game.logging.Logger
import java.util.function.Supplier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The PlayLink SDK's components, made once by [initializer] and reached from anywhere through [getInstance]. */
class PlayLinkComponents private constructor(context: Context, private val testMode: Boolean) {
    val logger: Logger = Logger.create("PlayLink")
    /**
     * With a SupervisorJob, one failed coroutine does not cancel the others in this scope.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Starts from the test flag but can change later, while isTestMode stays fixed.
     */
    var debugEnabled = testMode
    internal val storage = lazy { StorageManager(context, logger) }
    internal val pathResolver get() = storage
    val downloadManager by lazy { DownloadManager() }
    private val gameCache = GameCache()

    fun gameCache() = gameCache
    fun isTestMode() = testMode

    object Initializer {
        /** Makes the components on the first call; later calls keep them. */
        @Synchronized
        fun init(context: Context, isTest: Boolean) {
            // Uses the application context so the instance does not hold an activity, and falls
            // back to the given context when that is null.
            if (instance == null) instance = PlayLinkComponents(context.applicationContext ?: context, isTest)
        }
    }

    companion object {
        @Volatile
        @get:JvmName("instanceOrNull")
        var instance: PlayLinkComponents? = null
            private set
        val initializer = Initializer
        val presenter = Supplier { getInstance() }

        fun getInstance(): PlayLinkComponents = instance ?: error("PlayLinkSDK not initialized. Call init() first.")
        fun requireInstance(): PlayLinkComponents = getInstance()
    }
}
