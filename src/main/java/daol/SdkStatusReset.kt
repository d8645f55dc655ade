/*
 * Puts the JihuiSdk singleton's status back to UNKNOWN.
 */
package daol

import sdk.JihuiSdk
import status.SdkStatus

object SdkStatusReset {

    fun reset() {
        JihuiSdk.getInstance().setStatus(SdkStatus.UNKNOWN)
    }
}
