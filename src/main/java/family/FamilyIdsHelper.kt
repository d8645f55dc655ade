package family

import android.content.Context

/**
 * Holds the application context the family features read their ids with.
 */
object FamilyIdsHelper {
    var context: Context? = null
        private set

    fun setContext(ctx: Context) {
        context = ctx.applicationContext ?: ctx
    }
}
