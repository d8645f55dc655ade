/*
 * Registers a global-headers setup on DnsManager's config that sets the device id, falling back to
 * the OAID when DeviceIdUtil returns null or empty.
 */
package daol

import app.env.OaidHelper
import app.httpdns.DnsManager
import com.daltavia.base.common.utils.DeviceIdUtil

object HeaderInstaller {
    fun install() {
        DnsManager.config.configureFeature {
            configureGlobalHeaders {
                // 设备id为空时使用oaid
                val deviceId = DeviceIdUtil.getDeviceId()
                if (!deviceId.isNullOrEmpty()) {
                    setDeviceId(deviceId)
                } else {
                    setDeviceId(OaidHelper.getOaid())
                }
            }
        }
    }
}
