package preload

import android.content.Context
import resources.SvgaRes

/**
 * Keeps the loading animation's settings and, once the user is in, checks that its asset exists.
 */
object ResourcePreloader {
    val loading = SvgaRes.Config()
    private var context: Context? = null
    var loadingAvailable = false
        private set

    fun init(ctx: Context, init: SvgaRes.Config.() -> Unit) {
        context = ctx.applicationContext ?: ctx
        loading.init()
    }

    fun init() {
        val ctx = context ?: return
        loadingAvailable = runCatching { ctx.assets.open(loading.fileName).close() }.isSuccess
    }
}
