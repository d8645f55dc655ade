package com.mltech.rs.device.repo.bean

/** The risk service's answer to a device token report: the device's umid. */
class DeviceTokenResp {
    var umid: String? = null
}
