/*
 * Sets the analytics SDK config's member id to an empty string.
 */
package daol

import app.analytics3.AnalysisSdk

object DefaultConfigInit {
    fun configure(config: AnalysisSdk.SdkConfig) {
        config.memberId = ""
    }
}
