package app.config

import java.util.concurrent.ConcurrentHashMap

/**
 * Headers sent with every request: the app's id, channel and version, the user and the device.
 */
class GlobalHeaders {
    private val values = ConcurrentHashMap<String, String>()

    val headers: Map<String, String> get() = HashMap(values)

    private fun set(name: String, value: String?) {
        if (value.isNullOrEmpty()) values.remove(name) else values[name] = value
    }

    fun setAppId(v: String?) = set("appid", v)
    fun setChannel(v: String?) = set("channel", v)
    fun setVersion(v: String?) = set("version", v)
    fun setRiskUmid(v: String?) = set("umid", v)
    fun setDeviceId(v: String?) = set("deviceid", v)
    fun setUid(v: String?) = set("uid", v)

    /** Null clears every value. */
    fun setHeaderValue(v: String?) {
        if (v == null) values.clear()
    }
}
