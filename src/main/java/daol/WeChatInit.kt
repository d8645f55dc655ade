package daol

import privacy.PrivacyProtocol

/**
 * 微信module初始化
 */
object WeChatInit {
    fun configure(config: PrivacyProtocol.Config) {
        config.wxConfig {
            // ImSdkInit passes the same app id string.
            setAppId("YOUR_WECHAT_APP_ID")
        }
    }
}
