/*
 * Holds YiDun vendor settings; the two ids are required and the rest have defaults.
 */
package app.device.token

data class YiDunDeviceTokenConfig(
    val produceId: String,
    val businessId: String,
    val serverType: Int = 1,
    val channel: String = "",
    val host: String = ""
)
