/*
 * Declares what each vendor's token source offers: setup with a context and manager config, a
 * callback for upload results, a token read on the main thread, and a way to submit actions.
 */
package app.device.token

import android.content.Context
import androidx.annotation.MainThread
import devicetoken.DeviceTokenManager
import cufa.CaptchaType
import cufa.LoginMode

interface DeviceTokenProvider {

    @get:MainThread
    val token: String

    fun submitAction(type: LoginMode)

    fun init(context: Context, config: DeviceTokenManager.Config)

    fun setCallback(callback: TokenUploadCallback)

    val vendor: CaptchaType
}
