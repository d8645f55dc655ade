/*
 * Receives upload outcomes: a failure with a code, a ready token, a risk assessment, and a
 * verification result, each tagged with its vendor.
 */
package app.device.token

import cufa.CaptchaType

interface TokenUploadCallback {
    /**
     * The repository reports -101 here for blank tokens.
     */
    fun onUploadFailed(errorCode: Int, errorMsg: String, loginMode: String, vendor: CaptchaType)
    fun onTokenReady(deviceToken :String, vendor: CaptchaType)
    fun onRiskResult(
        result: Boolean,
        resultCode: Int,
        riskResultCode: Int,
        module: String,
        loginMode: Int,
        recommendOperation: Int,
        riskType: Int,
        vendor: CaptchaType
    )

    fun onVerifyResult(
        result: Boolean,
        code: Int,
        message: String,
        data: String,
        loginMode: Int,
        vendor: CaptchaType
    )
}
