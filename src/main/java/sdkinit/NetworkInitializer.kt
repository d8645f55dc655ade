package sdkinit

/**
 * The identity the network SDK is started with.
 */
object NetworkInitializer {
    class Config {
        var appId: String? = null
        var deviceId: String? = null
        var is64Bit: Boolean = false
    }
}
