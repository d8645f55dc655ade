/*
 * Groups the default vendor with the settings for each vendor, and tells whether a requested
 * vendor matches.
 */
package app.device.token

import cufa.CaptchaType

data class DeviceTokenConfig (
    val defaultVendor: CaptchaType = CaptchaType.ALI,
    val aliConfig: AliDeviceTokenConfig = AliDeviceTokenConfig(),
    val yiDunConfig: YiDunDeviceTokenConfig = YiDunDeviceTokenConfig("","")
){
    // ALL is accepted whatever the default vendor is
    fun supportsVendor(vendor: CaptchaType):Boolean{
        // With the default ALI, both ALI and ALL return true, and any other value returns false.
        return defaultVendor == vendor || vendor == CaptchaType.ALL
    }
}
