package usercache

import android.content.Context
import java.io.File

/**
 * Files cached for the logged-in user, under the cache folder "user".
 */
object UserCacheManager {
    fun dir(ctx: Context) = File(ctx.cacheDir, "user")

    fun clear(ctx: Context) {
        dir(ctx).deleteRecursively()
    }
}
