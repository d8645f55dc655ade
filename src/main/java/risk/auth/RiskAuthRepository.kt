/*
 * Implements RiskAuth by enqueuing the RiskApi calls and turning each Retrofit outcome into the
 * boolean-plus-payload callback the interface defines. getAliAuth unpacks an AuthRequest into form
 * fields and logs failed or empty responses; a server code other than 0 also shows a toast.
 * getAliAuthResult reads an "error" field from the error body and always passes a non-empty
 * message string.
 */
package risk.auth

import android.content.Context
import app.call.ext.enqueue
import app.env.ToastUtils
import app.util.isNullString
import com.daltavia.feature.auth.ali.repository.data.AliAuthResponse
import game.logging.Logger
import request.AuthRequest
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import httpcall.ChatLogger
import org.json.JSONObject

class RiskAuthRepository(
    val context: Context,
    val authApi: RiskApi,
    val logger: Logger
) : RiskAuth {

    private val tag: String = RiskAuthRepository::class.java.simpleName

    override fun getAliAuth(
        param: AuthRequest,
        cb: (Boolean, AliAuthResponse?) -> Unit
    ) {
        // app_name is not passed, so the interface default from ChannelConfig supplies it.
        authApi.getAliAuthenticationToken(
            param.scene.value,
            param.realName,
            param.metaInfo,
            param.idCardNo,
            param.face,
            param.source
        )
            .enqueue(object : Callback<AliAuthResponse> {
                override fun onFailure(call: Call<AliAuthResponse>, t: Throwable) {
                    "onFailure : exp = ${t.message}".let { logger.e(tag, "getAliAuth :: $it") }

                    cb.invoke(false, null)

                    ChatLogger.logException(context, t)
                }

                override fun onResponse(call: Call<AliAuthResponse>, response: Response<AliAuthResponse>) {
                    "onResponse : success = ${response.isSuccessful}".let { logger.i(tag, "getAliAuth :: $it") }

                    if (!response.isSuccessful || response.body() == null) {
                        ChatLogger.logResponse(context, response)
                    }

                    val body = response.body()
                    val isCallbackSuccess = response.isSuccessful && body != null && body.code == 0

                    // HTTP success with code 0 passes (true, body), and an HTTP failure passes
                    // (false, body) with a null body. HTTP success with a null body or a nonzero
                    // code goes to the else branch. For example, HTTP 200 with code 3 shows a
                    // toast and passes (false, body).
                    if (isCallbackSuccess || !response.isSuccessful) {
                        cb.invoke(response.isSuccessful, body)
                    } else {
                        // The server's error text is preferred; the fixed text is used when the
                        // body or its error field is null.
                        val error = body?.error ?: "获取token失败"
                        ToastUtils.showToast(error)
                        cb.invoke(false, body)
                    }
                }
            })
    }

    override fun getAliAuthResult(
        ticket: String?,
        cb: (Boolean, String) -> Unit
    ) {
        // This is the lambda-style enqueue from app.call.ext, given separate onResponse and
        // onFailure handlers.
        authApi.getAliResult(ticket).enqueue {
            onResponse = { _, resp ->
                "onResponse : success = ${resp.isSuccessful}".let { logger.i(tag, "getAliAuthResult :: $it") }
                var errorMsg = ""
                try {
                    // On a 2xx response errorBody() is null, so errorMsg stays empty and the
                    // fallback text is still sent alongside true; callers should read msg only on
                    // failure.
                    val jsonString = resp.errorBody()?.string() ?: ""
                    if (!jsonString.isNullString()) {
                        val json = JSONObject(jsonString)
                        errorMsg = json.optString("error")
                    }
                } catch (e: Exception) {
                    "onResponse : json error ${e.message}".let { logger.i(tag, "getAliAuthResult :: $it") }
                }
                "onResponse : errorMsg = $errorMsg".let { logger.i(tag, "getAliAuthResult :: $it") }
                cb.invoke(resp.isSuccessful, if (errorMsg.isNullString()) "认证失败,请稍后重试" else errorMsg)
            }
            // Any network or conversion failure reports false with a fixed network message.
            onFailure = { _, e ->
                "onFailure : exp = ${e?.message}".let { logger.e(tag, "getAliAuthResult :: $it") }
                cb.invoke(false, "网络错误,请稍后重试")
            }
        }
    }
}
