package daol

import android.content.Context
import app.storage.StorageManager
import app.storage.config.StorageConfig
import cyvinex.CyviNex

/**
 * Set-up every process needs: the shared modules and the storage dirs get the application context.
 */
object CommonInitializer {
    fun init(ctx: Context) {
        CyviNex.init(ctx.applicationContext ?: ctx)
        StorageManager.install(ctx.applicationContext ?: ctx, StorageConfig())
    }
}
