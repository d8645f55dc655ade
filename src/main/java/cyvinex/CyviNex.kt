/*
 * Holds process-wide core state: a weak reference to the app context that init sets, a shared
 * logger, and a coroutine scope. The scope runs on the main dispatcher under a parentless
 * supervisor job, and its handler logs child failures.
 */
package cyvinex

import android.content.Context
import android.util.Log
import game.logging.Logger
import logging.Logger2
import java.lang.ref.WeakReference
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

public object CyviNex {
    public var appContext: WeakReference<Context>? = null

    public val logger: Logger = Logger2.create("core-common")

    /**
     * Logs every uncaught exception, so a failing coroutine in scope is recorded but not
     * rethrown.
     */
    public val exceptionHandler: CoroutineExceptionHandler =
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                // Uncaught exceptions in this scope are logged and not rethrown.
                Log.e("core-common", "Uncaught exception in coroutine", exception)
            }

        }

    /**
     * Because of the SupervisorJob, one failed child does not cancel its siblings or the scope
     * itself.
     */
    public val scope: CoroutineScope =
        CoroutineScope(SupervisorJob(null) + Dispatchers.Main + exceptionHandler)

    @JvmStatic
    public fun init(context: Context) {
        // The weak reference does not keep the context alive, so readers must handle null before
        // init and a cleared reference later.
        appContext = WeakReference<Context>(context)


    }
}
