/*
 * Stores the engine type's value under the "type" key of a given map, replacing any existing
 * entry.
 */
package com.daltavia.core.rtc.service

import rtc.RtcEngineType

internal class TrackServiceType(private val serviceType: RtcEngineType) :
    (HashMap<String, String>) -> Unit {

    override fun invoke(properties: HashMap<String, String>) {
        properties["type"] = serviceType.value
    }
}
