package sdk

import android.content.Context

class SdkConfigBuilder {
    var version: String? = null
    var userId: String? = null
}

/**
 * The core SDK, started with the app version and the user it runs for.
 */
object SdkCore {
    var config: SdkConfigBuilder? = null
        private set
    var context: Context? = null
        private set

    fun start(context: Context, init: (SdkConfigBuilder) -> Unit) {
        this.context = context.applicationContext ?: context
        config = SdkConfigBuilder().also(init)
    }
}
