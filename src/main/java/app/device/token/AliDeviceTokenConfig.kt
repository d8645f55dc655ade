/*
 * Holds ALI vendor settings; by default the key and options are empty and the delay is zero.
 */
package app.device.token

data class AliDeviceTokenConfig (
    val aliKey: String = "",
    val aliMaxInitCount: Int = 10,
    val aliInitInternal: Long = 1000,
    val aliMaxTokenLen: Int = 1024,
    val aliyunOptions : Map<String, String> = emptyMap(),
    val aliDelayTime : Long = 0L
)
