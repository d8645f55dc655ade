/*
 * Serves the constant configuration held by ConfigManager: the test set when AppInfo.isTestConfig
 * is true, and the production set otherwise. Both getters read ConfigManager on every call, and
 * refresh does nothing, so its callback is never invoked.
 */
package cache

import app.auth.HttpClientManager
import app.env.AppInfo
import constants.ConstantConfig
import cyvanex.ConfigManager

class ConfigProvider : RefreshSource<ConstantConfig> {

    override fun get(): ConstantConfig = if (AppInfo.isTestConfig) {
        alternateConfig
    } else {
        standardConfig
    }

    /**
     * 标准配置
     */
    val standardConfig: ConstantConfig
        get() = ConfigManager.constantConfigs.prodConfig

    /**
     * 备用配置
     */
    val alternateConfig: ConstantConfig
        get() = ConfigManager.constantConfigs.testConfig

    /**非相关业务*/
    override fun refresh(clientType: HttpClientManager.ClientType, callback: ((ConstantConfig) -> Unit)?) {}
}
