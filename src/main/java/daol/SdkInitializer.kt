/*
 * Starts the SDK with a configuration that sets a version string and the current member uid. Both
 * init and initSdk lead to SdkCore.start.
 */
package daol

import android.content.Context
import sdk.SdkConfigBuilder
import sdk.SdkCore
import app.session2.MemberSession

/**
 * SDK初始化
 */
object SdkInitializer {

    private val TAG = this.javaClass.simpleName

    /**
     * 入口。
     */
    @JvmStatic
    fun init(context: Context) {
        initSdk(context)
    }

    /**
     * 初始化SDK。
     */
    fun initSdk(context: Context) {
        // Passes the singleton config object as the builder callback.
        SdkCore.start(context, SdkInitConfig)
    }

    /**
     * SDK 初始化配置。
     */
    private object SdkInitConfig : (SdkConfigBuilder) -> Unit {
        /**
         * The uid is read from MemberSession each time this config is invoked, not when
         * SdkInitializer is loaded.
         */
        override fun invoke(target: SdkConfigBuilder) {
            target.apply {
                version = "cyrerex-3.1.101"
                userId = MemberSession.getUid()
            }
        }
    }
}
