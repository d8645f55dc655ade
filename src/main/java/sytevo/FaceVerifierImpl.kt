/*
 * Runs face verification through the ZIM SDK. verify first checks that the injected context is
 * alive. It then builds a facade from AppInfo's context and hands over the token with a
 * VerifyCallback. That callback maps the SDK response onto the (success, code, reason) callback.
 */
package sytevo

import android.content.Context
import app.env.AppInfo
import app.kit.AppContextUtils
import com.alipay.face.api.ZIMCallback
import com.alipay.face.api.ZIMFacadeBuilder
import com.alipay.face.api.ZIMResponse
import com.daltavia.feature.auth.ali.external.bean.AliAuthParam
import game.logging.Logger

class FaceVerifierImpl(
    val context: Context,
    val logger: Logger
) : FaceVerifier {

    private val tag: String = FaceVerifierImpl::class.java.simpleName

    override fun verify(param: AliAuthParam, cb: (Boolean, Int, String?) -> Unit) {
        val contextAlive = AppContextUtils.isContextAlive(context)
        if (!contextAlive) {
            "start :: context is null".let {
                logger.e(tag, it)
                // A dead context reports failure with code 0, the same code that is reported when
                // the SDK returns a null response.
                cb.invoke(false, 0, "context is null")
            }
            return
        }
        "start :: param = $param".let { logger.i(tag, it) }

        val requireContext = AppInfo.requireContext()
        ZIMFacadeBuilder.create(requireContext).verify(param.token, false, null, VerifyCallback(cb))
    }

    class VerifyCallback(private val cb: (Boolean, Int, String?) -> Unit) : ZIMCallback {
        /**
         * Any other code is passed through with its reason as a failure, and a null response gives
         * code 0 with a null reason. The method returns true to the SDK in every case.
         */
        override fun response(response: ZIMResponse?): Boolean {
            // 1000 is the success code of the face verification response
            if (response != null && response.code == 1000) {
                cb.invoke(true, response.code, response.reason)
            } else {
                cb.invoke(false, response?.code ?: 0, response?.reason)
            }
            return true
        }
    }
}
