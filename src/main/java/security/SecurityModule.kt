package security

import android.content.Context
import timeout.SdkTimeout

/**
 * The security checks' settings, set once consent is given.
 */
object SecurityModule {
    val config = SdkTimeout.Config()
    var context: Context? = null
        private set

    fun init(context: Context, init: SdkTimeout.Config.() -> Unit) {
        this.context = context.applicationContext ?: context
        config.init()
    }
}
