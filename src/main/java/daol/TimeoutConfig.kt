/*
 * Sets the SDK timeout to 3,000,000 ms, which is 50 minutes.
 */
package daol

import timeout.SdkTimeout

object TimeoutConfig {
    fun configure(config: SdkTimeout.Config) {
        config.setTimeoutMillis(3000000L)
    }
}
