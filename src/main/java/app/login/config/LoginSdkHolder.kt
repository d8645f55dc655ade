/*
 * Keeps process-wide login settings and a weakly held application context, and starts the
 * verification manager on init; a null config leaves the defaults in place.
 */
package app.login.config

import android.app.Application
import android.content.Context
import app.login.talnoro.JVerifyManager
import java.lang.ref.WeakReference

object LoginSdkHolder {
    var config: Config = Config()
    private var appContext: WeakReference<Context?>? = null

    fun getAppContext(): Context? {
        return appContext?.get()
    }

    fun init(context: Context, config: Config?) {
        if (config != null) {
            this.config = config
        }
        // An Activity or other context is swapped for its application context, so getAppContext
        // returns null only once that weak reference is cleared or before init runs.
        appContext = WeakReference(if (context is Application) context else context.applicationContext)
        JVerifyManager.init(context)
    }

    fun isLoginAvailable() = JVerifyManager.isLoginAvailable()

    data class Config(
        val initTimeout: Int = 5000,
        val preLoginTimeout: Int = 3000,
        val loginTimeout: Int = 3000
    )
}
