package shareclient

import android.content.Context

/**
 * The client that shares to WeChat under the app's registered id.
 */
class ShareClient private constructor(val context: Context, val appId: String) {
    companion object {
        fun create(context: Context, appId: String) = ShareClient(context.applicationContext ?: context, appId)
    }
}
