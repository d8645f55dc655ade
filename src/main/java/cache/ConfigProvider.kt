package cache

import app.auth.HttpClientManager
import app.env.AppInfo
import appconfig.AppConfig
import cyvanex.ConfigManager

class ConfigProvider : RefreshSource<AppConfig> {

    /**
     * The config is chosen on every call and nothing is cached, so flipping the alternate flag
     * takes effect without a refresh.
     */
    override fun get(): AppConfig = if (AppInfo.isAlternateConfigEnabled()) {
        alternateConfig
    } else {
        standardConfig
    }

    /**
     * 标准配置
     */
    val standardConfig: AppConfig
        get() = ConfigManager.getConstantConfigs().getModuleConfig()

    /**
     * 备用配置
     */
    val alternateConfig: AppConfig
        get() = ConfigManager.getConstantConfigs().getConfiguration()

    /**非相关业务*/
    override fun refresh(clientType: HttpClientManager.ClientType, callback: ((AppConfig) -> Unit)?) {}
}
