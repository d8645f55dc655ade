/*
 * Groups the optional feature settings: nested objects that default to fresh instances, and three
 * interceptor flags that default to off.
 */
package app.config

data class FeatureConfig(
    var globalHeaders: GlobalHeaders = GlobalHeaders(),
    var urlReplace: UrlReplaceConfig = UrlReplaceConfig(),
    var fieldEncryption: FieldEncryption = FieldEncryption(),
    var customToken: DeviceToggle = DeviceToggle(),
    var hostSwitch: HostSwitchConfig = HostSwitchConfig(),
    var refreshTokenInterceptor: Boolean = false,
    var businessSignInterceptor: Boolean = false,
    var dynamicHostInterceptor: Boolean = false,
) {
    /**
     * Applies the block to the current globalHeaders object in place;
     * NetworkConfig.configureFeature reaches this through its featureConfig.
     */
    fun configureGlobalHeaders(init: GlobalHeaders.() -> Unit) {
        globalHeaders.init()
    }
}
