/*
 * Sets the HTTP config's user agent from device info and its cache from
 * CydaNixApplication.createCache().
 */
package daol

import com.daltavia.base.common.utils.DeviceUtil
import http.HttpConfig

object HttpConfigInit {
    fun configure(config: HttpConfig) {
        config.setUserAgent(DeviceUtil.getUserAgent(CydaNixApplication.getAppContext()))
        config.setCache(CydaNixApplication.createCache())
    }
}
