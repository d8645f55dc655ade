/*
 * Sends device tokens to the vendor's API service in the background. Both entry points reject
 * blank tokens through the callback with code -101, then launch the report on an IO scope.
 */
package app.device.token

import torretec.DeviceTokenApiService
import app.device.DeviceToken
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import cufa.CaptchaType
import cufa.LoginMode

/**
 * 上传token模块
 */
class DeviceTokenRepository(private val vendor: CaptchaType) {
    /**
     * The SupervisorJob keeps one failed upload from cancelling the scope, so later launches still
     * run.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob() + CoroutineName("mlRisky"))
    /**
     * The service is built on the first upload, not at construction.
     */
    private val config by lazy { DeviceTokenApiService(vendor) }

    fun uploadToken(token: String, action: LoginMode, supplier: CaptchaType, callback: TokenUploadCallback?) {
        if (token.isBlank()) {
            // Whitespace-only tokens count as blank; when the callback is null, the elvis yields
            // Unit and the method returns silently.
            return callback?.onUploadFailed(-101, "uploadToken :: token is empty", action.value, vendor) ?: Unit
        }
        scope.launch {
            config.reportDeviceToken(token, action, supplier, DeviceToken.token, callback)
        }
    }


    fun uploadTokenWithoutLogin(token: String, supplier: CaptchaType, callback: TokenUploadCallback?) {
        if (token.isBlank()) {
            // There is no action here, so the failure carries an empty login mode.
            return callback?.onUploadFailed(-101, "uploadPreToken :: token is empty", "", vendor) ?: Unit
        }
        scope.launch {
            config.uploadTokenWithoutLogin(token, supplier, DeviceToken.token, callback)
        }
    }
}
