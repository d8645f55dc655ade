package imhelper

import android.content.Context

/**
 * The app's side of the IM connection: holds the context the IM handlers use.
 */
class ImSdkHelper private constructor() {
    var context: Context? = null
        private set

    fun init(ctx: Context) {
        context = ctx.applicationContext ?: ctx
    }

    companion object {
        private val instance = ImSdkHelper()

        @JvmStatic
        fun getInstance() = instance
    }
}
