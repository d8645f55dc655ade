/*
 * Sets the WeChat app id in the privacy protocol config.
 */
package daol

import privacy.PrivacyProtocol

/**
 * 微信module初始化
 */
object WeChatInit {
    fun configure(config: PrivacyProtocol.Config) {
        config.configureWx {
            appId = "YOUR_WECHAT_APP_ID"
        }
    }
}
