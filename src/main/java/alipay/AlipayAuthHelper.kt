/*
 * Runs an Alipay sign-in in two stages: it fetches a sign string from the backend through
 * AuthService, then passes it to the Alipay SDK's AuthTask on a new thread. requestLogin is the
 * entry point and reports one AlipayLoginResponse to its callback. A network failure or error, no
 * current activity, or a non-"9000" status each give success false. The callback can run on the
 * worker thread, so callers handle thread switching themselves.
 */
package alipay

import com.alipay.sdk.app.AuthTask
import com.cydanix.core.common.data.alipay.AlipayLoginResponse
import com.cydanix.feature.login.alipay.bean.AlipayAuthResult
import com.cydanix.feature.login.alipay.bean.AlipaySignBean
import app.auth.HttpClientManager
import app.env.AppInfo
import account.auth.api.AuthService
import logging.Logger2
import httpcall.enqueueResult

class AlipayAuthHelper {
    private val TAG = AlipayAuthHelper::class.java.simpleName

    private fun requestSignInfo(callback: ((Boolean, AlipaySignBean?) -> Unit)) {
        HttpClientManager.create(AuthService::class.java)
            .signInfo()
            .enqueueResult {

                onSuccess { _, bean ->
                    callback.invoke(true, bean)
                }

                onFailure { _, _ ->
                    callback.invoke(false, null)
                }

                onError { _, _ ->
                    callback.invoke(false, null)
                }
            }
    }

    fun requestLogin(cb: ((AlipayLoginResponse) -> Unit)) {
        requestSignInfo { success, bean ->
            if (success) {
                // If the request succeeded but bean is null, the null sign_str becomes an empty
                // string in authAsync and is still sent to the SDK.
                authAsync(bean?.sign_str, cb)
            } else {
                cb.invoke(AlipayLoginResponse().apply {
                    this.success = false
                })
            }

        }
    }

    private fun authAsync(authInfo: String?, cb: (AlipayLoginResponse) -> Unit) {
        // The activity is read before the thread starts; if it is null, the let branch reports
        // failure without calling the SDK.
        val activity = AppInfo.currentActivity
        val info = authInfo ?: ""
        // authV2 blocks until the user finishes, so it runs off the calling thread.
        Thread(Runnable {
            activity?.apply {
                // 构造AuthTask 对象
                val authTask = AuthTask(this)
                // 调用授权接口，获取授权结果
                val result = authTask.authV2(info, true)
                Logger2.d(TAG, "result = $result")
                // The raw result map is passed to AlipayAuthResult, which supplies the status and
                // the fields copied below.
                val alipayAuthResult = AlipayAuthResult(result["resultStatus"], result["result"])
                if (alipayAuthResult.resultStatus == "9000") {
                    cb.invoke(AlipayLoginResponse().apply {
                        this.success = true
                        this.auth_code = alipayAuthResult.auth_code
                        this.result_code = alipayAuthResult.result_code
                        this.alipay_open_id = alipayAuthResult.alipay_open_id
                        this.user_id = alipayAuthResult.user_id
                    })
                } else {
                    cb.invoke(AlipayLoginResponse().apply {
                        this.success = false
                    })
                }
            } ?: let {
                cb.invoke(AlipayLoginResponse().apply {
                    this.success = false
                })
            }
        }).start()
    }
}
