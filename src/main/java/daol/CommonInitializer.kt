package daol

import android.content.Context
import cyvinex.CyviNex

/**
 * Set-up every process needs: the shared modules get the application context.
 */
object CommonInitializer {
    fun init(ctx: Context) {
        CyviNex.init(ctx.applicationContext ?: ctx)
    }
}
