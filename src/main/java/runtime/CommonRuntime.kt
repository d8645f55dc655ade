package runtime

import android.content.Context

/**
 * The logged-in runtime shared by the feature modules: the context they work with.
 */
object CommonRuntime {
    var context: Context? = null
        private set

    fun init(ctx: Context) {
        context = ctx.applicationContext ?: ctx
    }
}
