/*
 * Sends a one-tap token login to the server and hands the outcome to the presenter through
 * notifyLoginResult. requestLogin builds the form fields, adds risk values read from GardenStore,
 * and enqueues the LoginApi call.
 */
package talnoro

import lanbetra.AuthAction
import app.analytics.GardenStore
import app.auth.HttpClientManager
import cn.com.elradex.login.talnoro.JVerifyLoginContract
import app.env.ToastUtils
import app.call.ext.enqueue
import logging.Logger2
import login.api2.LoginFeature

/** 极光认证-登录逻辑 */
class JVerifyLoginModel(val iPresenter: JVerifyLoginContract.Presenter) : JVerifyLoginContract.Model {

    private val TAG = JVerifyLoginContract::class.java.simpleName

    override fun requestLogin(token: String, action: AuthAction, authId: String) {

        // auth_id is added only for AUTH_BIND; action is sent either way.
        val params = HashMap<String, String>().apply {
            put("loginToken", token)
            if (action == AuthAction.AUTH_BIND) {
                put("auth_id", authId)
                put("action", action.value)
            } else {
                put("action", action.value)
            }

        }

        // 风控相关参数
        val deviceNo = GardenStore.pendingPlaymateId ?: ""
        // Null GardenStore values become empty strings, so these fields are always sent.
        params["risk_security_num"] = deviceNo
        val aliRiskToken = GardenStore.pendingMemberId ?: ""
        val ydRiskToken = GardenStore.pendingAvatar ?: ""

        Logger2.d(TAG, "talnoRoLoginReq::risk_security_num = " + GardenStore.pendingPlaymateId)

        val call = HttpClientManager.create(LoginApi::class.java).loginByJVerify(params, aliRiskToken, ydRiskToken)
        call.enqueue(true) {
            onResponse { _, response ->
                LoginFeature.feature.i(TAG, "talnoRoLogin:: result = ${response.isSuccessful}")
                // HTTP success reports true even with a null body; HTTP errors and transport
                // failures report false with null code and data.
                if (response.isSuccessful) {
                    val loginResp = response.body()
                    val code = loginResp?.code
                    iPresenter.notifyLoginResult(true, code, loginResp?.data)
                    // Codes 61022 and 61021 also toast the server's error text, after the
                    // presenter has been notified.
                    if (loginResp?.code == 61022 || loginResp?.code == 61021) {
                        ToastUtils.show(loginResp?.error)
                    }
                } else {
                    iPresenter.notifyLoginResult(false, null, null)
                }
            }
            onFailure { _, _ ->
                iPresenter.notifyLoginResult(false, null, null)
            }
        }
    }
}
