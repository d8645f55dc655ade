/*
 * Fills a JihuiSdk.Config in place with the app key, id, version, channel and credentials, with
 * the key and channel name taken from ChannelConfig.
 */
package daol

import app.config2.ChannelConfig
import app.env.ChannelUtil
import sdk.JihuiSdk

/**
 * 初始化AppId以及AppKey
 */
object CyrerexSdkInit {
    fun configure(config: JihuiSdk.Config) {
        // ChannelConfig is referenced as a value here, so instance is just that object itself and
        // nothing new is created.
        val instance = ChannelConfig
        config.setAppKey(instance.getAppCode())
        config.setAppId("YOUR_APP_ID")
        config.setVersion("cyrerex-3.1.101")
        config.setChannel(ChannelUtil.getChannel())
        config.setChannelName(instance.getChannelName())
        config.setDebug(false)
        config.setCredentials(
            JihuiSdk.Credentials(
                false, "YOUR_CREDENTIAL_ID", "YOUR_CREDENTIAL_SECRET"
            )
        )
    }
}
