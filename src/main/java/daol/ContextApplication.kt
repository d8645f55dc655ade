package daol

import android.app.Application
import android.content.Context

/**
 * The process's Application, reachable as [application] and its [appContext].
 */
abstract class ContextApplication : Application() {

    val application: Application get() = this

    /**
     * The application context; before the base context is attached it is this object itself.
     */
    val appContext: Context get() = applicationContext ?: this
}
