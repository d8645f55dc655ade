/*
 * Fetches member data through Retrofit calls built by HttpClientManager and reports each result
 * through a callback. checkAuth queries the member of the session uid, turns the response body
 * back into JSON and logs failures. getRealName and getWxAuthInfo unwrap the data field of the
 * response wrapper and pass null on any error.
 */
package app.member.data

import app.auth.HttpClientManager
import app.env.AppInfo
import app.kit.JsonUtils
import app.session2.MemberSession
import app.session2.SessionLoggerHolder
import task.TaskRunner
import com.cydanix.core.common.data.member.RealName
import com.cydanix.core.common.data.member.WxAuthInfoBean
import httpcall.ChatLogger
import httpcall.async

class MemberDataSourceImpl : MemberDataSource {

    private val TAG = MemberDataSourceImpl::class.java.simpleName

    /**
     * 使用 HTTP API 加载
     */
    override fun checkAuth(cb: (Boolean, String?) -> Unit) {
        // A null uid is sent as an empty member_id instead of aborting the request.
        val authId = MemberSession.uid
        SessionLoggerHolder.logger.i(TAG, "getMember :: authId = $authId")
        HttpClientManager.create(MemberApi::class.java).getMember(authId.orEmpty()).async {
            onResponse { isSuccess, response ->
                TaskRunner.post {
                    // The body is serialized before the success check, so this also runs for
                    // failed responses.
                    val json = JsonUtils.toJson(response.body)
                    SessionLoggerHolder.logger.i(TAG, "getMember\$onResponse")
                    if (isSuccess) {
                        cb(true, json)
                    } else {
                        // The callback fires before the error is logged, so logging does not delay
                        // it.
                        cb(false, null)
                        val ctx = AppInfo.requireContext()
                        val msg = response.errorMessage()
                        ChatLogger.log(ctx, msg)
                    }
                }
            }
            // Unlike onResponse, this path calls cb directly, without posting to TaskRunner first.
            onFailure {
                SessionLoggerHolder.logger.i(TAG, "getMember\$onFailure :: exp = ${it.message}")
                cb(false, null)
                it.printStackTrace()
                val ctx = AppInfo.requireContext()
                ChatLogger.logException(ctx, it)
            }
        }
    }

    override fun getRealName(cb: (RealName?) -> Unit) {
        val call = HttpClientManager.create(MemberApi::class.java).getRealName()
        call.async {
            // An HTTP error, a missing body and a missing data field all give null.
            onResponse { isSuccess, response -> cb(if (isSuccess) response.body?.data else null) }
            onFailure { cb(null) }
        }
    }

    override fun getWxAuthInfo(cb: (WxAuthInfoBean?) -> Unit) {
        val call = HttpClientManager.create(MemberApi::class.java).getWxAuthInfo()
        call.async {
            onResponse { isSuccess, response -> cb(if (isSuccess) response.body?.data else null) }
            onFailure { cb(null) }
        }
    }
}
