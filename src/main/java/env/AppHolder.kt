package env

import android.app.Application

/**
 * The running Application, attached once consent is given.
 */
object AppHolder {
    var application: Application? = null
        private set

    fun attach(app: Application) {
        application = app
    }
}
