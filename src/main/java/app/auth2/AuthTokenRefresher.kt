/*
 * Refreshes the authentication token by posting the locally stored user id and token, plus the
 * optional scene, as JSON to the configured authorization endpoint using the caller's OkHttp
 * client. A successful reply is parsed into an AuthBean, and its auth code is also written to
 * MemberSession. Any other reply gives an empty AuthBean paired with the HTTP status.
 */
package app.auth2

import app.domain2.DomainWhitelist
import app.session2.MemberSession
import app.httpdns.DnsManager
import app.httpdns.logger
import app.kit.JsonUtils
import prefs.PrefsHolder
import app.token.AuthBean
import app.util.isNullString
import com.google.gson.reflect.TypeToken
import com.daltavia.base.network.legacy.auth.bean.AuthorizationBean
import com.daltavia.base.network.legacy.bean.ResponseWrapper
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 通过接口刷新 Authentication Token
 */
class AuthTokenRefresher : TokenRefresher {

    private val tag = AuthTokenRefresher::class.java.simpleName

    override fun fetchToken(scene: String?, uid: String, client: OkHttpClient): Pair<Int, AuthBean?> {
        val userId = PrefsHolder.prefs.getString("pre_local_user_id")
        val userToken = PrefsHolder.prefs.getString("pre_local_user_token")

        // If the stored user id or token is missing, no request is sent. The pair then starts with
        // 0, which is not an HTTP status code.
        if (isNullString(userId) || isNullString(userToken)) {
            logger.e(tag, "refreshToken :: unable to refresh token, user info is null")
            return 0 to AuthBean()
        }

        val targetDomain = DomainWhitelist.normalize(DnsManager.config.apiConfig.serverUrl)
        val req = Request.Builder()
            .method(
                "POST",
                (
                    """
                            {
                                "code": "$userToken",
                                "id": "$userId",
                                "scene": "${scene ?: ""}"
                            }
                        """.trimIndent()
                ).toRequestBody("application/json".toMediaTypeOrNull())
            )
            .url(targetDomain.trimEnd('/') + "/" + DnsManager.config.apiConfig.authorizationApi.trimStart('/'))
            .build()

        // execute() blocks the calling thread, and an IOException from the call propagates, as the
        // interface declares.
        val resp = client.newCall(req).execute()
        return if (resp.isSuccessful && resp.body != null) {
            val type = object : TypeToken<ResponseWrapper<AuthorizationBean>>() {}.type

            val body = resp.body?.string()
            val code = resp.code
            logger.i(tag, "refreshToken :: code = $code")

            val response = JsonUtils.fromJsonType<ResponseWrapper<AuthorizationBean>>(body, type)
            // The token is taken from the wrapper's top level first, then from its data, and
            // otherwise falls back to the empty string.
            val token = response?.token ?: response?.data?.token ?: ""
            val timeoutMinutes = response?.data?.expired_minute

            val authCode = response?.data?.code
            logger.i(tag, "refreshToken :: success")
            val result = AuthBean()
            result.token = token
            result.expiredMinute = timeoutMinutes
            result.code = response?.code
            result.authCode = authCode?.toString()
            // The session-wide auth code is overwritten on every successful HTTP reply, and is set
            // to null when the parsed response has no code.
            MemberSession.authCode = result.authCode
            result.userToken = userToken

            return code to result
        } else {
            val repCode = resp.code
            val respBody = resp.body
            logger.e(tag, "refreshToken :: failed, code = $repCode, response = ${respBody?.string()}")
            // On failure the HTTP status is paired with an empty AuthBean, and the body has
            // already been read once for the log above.
            return resp.code to AuthBean()
        }
    }
}
