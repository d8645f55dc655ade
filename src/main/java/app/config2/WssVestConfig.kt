/*
 * Holds one channel's three WebSocket URLs; getUrl picks test or production.
 */
package app.config2

data class WssVestConfig(
    val prodUrl: String,
    val testUrl: String,
    val touristTestUrl: String
) {
    /**
     * Never returns touristTestUrl.
     */
    fun getUrl(isTestEnv: Boolean): String {
        return if (isTestEnv) testUrl else prodUrl
    }
}
