/*
 * Writes an info log under the application tag with the oaid, status code and error message.
 */
package daol

import logging.Logger2

object OaidResultLogger {
    fun logOaidResult(
        oaid: String?,
        code: Int,
        addition: Int,
        errMsg: String?,
        cert: String,
        scene: String
    ) {
        val logTag = CydaNixApplication.TAG
        val format = "onCreate :: oaid = $oaid, status = $code, msg = $errMsg"
        Logger2.i(logTag, format)
    }
}
