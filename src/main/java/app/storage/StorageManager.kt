/*
 * Holds the storage config and a weakly held context, and sets up PrefsHolder on install.
 * getContext throws if install has not run or the context has been collected. configure edits the
 * current config in place and then installs it.
 */
package app.storage

import android.content.Context
import app.storage.config.StorageConfig
import prefs.PrefsHolder
import java.lang.ref.WeakReference

object StorageManager {

    var config: StorageConfig = StorageConfig()
        private set

    private var context: WeakReference<Context>? = null

    fun getContext(): Context {
        return context?.get()!!
    }

    fun install(context: Context, config: StorageConfig) {
        this.config = config
        this.context = WeakReference(context)
        PrefsHolder.setup(context)
    }

    fun configure(context: Context, init: StorageConfig.() -> Unit) {
        val builder = config
        builder.init()
        install(context, builder)
    }
}
