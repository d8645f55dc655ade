package com.daltavia.base.common.utils

import android.content.Context

/**
 * The device id the app sends with its requests.
 */
object DeviceIdUtil {
    @Volatile
    private var deviceId: String? = null

    /** Empty ids are not stored. */
    @JvmStatic
    fun setDeviceId(id: String?) {
        if (!id.isNullOrEmpty()) deviceId = id
    }

    @JvmStatic
    fun getDeviceId(): String? = deviceId

    /** Reads an id from the device: type 1 the hardware id, any other type the app's own distinct id. */
    @JvmStatic
    fun getDeviceId(context: Context, type: Int): String? =
        if (type == 1) DeviceUtil.getHwUuid(context) else DeviceUtil.getDistinctId(context)
}
