package com.daltavia.core.rtc.service

import rtcmodel.ServiceType

internal class TrackServiceType(private val serviceType: ServiceType) :
    (HashMap<String, String>) -> Unit {

    override fun invoke(properties: HashMap<String, String>) {
        // This overwrites any "type" entry already in the map.
        properties["type"] = serviceType.value
    }
}
