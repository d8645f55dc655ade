package sdk

import android.content.Context

/**
 * Starts the Jihui SDK with the configuration the block fills in.
 */
object SdkLoader {
    fun init(context: Context, init: JihuiSdk.Config.() -> Unit) {
        JihuiSdk.getInstance().init(context, JihuiSdk.Config().apply(init))
    }
}
