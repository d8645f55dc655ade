/*
 * Runs a one-tap login: JVerifyManager supplies a result, and a non-null token from it goes to the
 * model with the action and authId, while any other outcome is reported to the view as a failure.
 * The model is constructed with this presenter as its argument, and notifyLoginResult passes
 * success, code and data to the view unchanged.
 */
package cn.com.elradex.login.talnoro

import app.login.talnoro.JVerifyManager

import lanbetra.AuthAction

import cn.com.elradex.login.talnoro.bean.JVerifyResultBean

import com.elradex.login.common.bean.LoginBean

import talnoro.JVerifyLoginModel

import login.api2.LoginFeature

/**
 * 一键登录处理器
 */
class JVerifyLoginPresenter(val view: JVerifyLoginContract.View) : JVerifyLoginContract.Presenter {

    private val tag: String = JVerifyLoginPresenter::class.java.simpleName

    private val callbackHandler: JVerifyLoginContract.Model = JVerifyLoginModel(this)

    /**
     * 执行一键登录
     *
     * @param action        执行验证的动作
     * @param authId        本次验证的 id
     */
    override fun login(action: AuthAction, authId: String) {
        JVerifyManager.login { success: Boolean, result: JVerifyResultBean? ->
            LoginFeature.feature.i(tag, "talnoRoLogin:: success = $success, result = $result")
            val content = result?.content
            // Both checks are needed: a success flag with a null result or a null content still
            // counts as failure, so the model never receives a null token.
            if (success && content != null) {
                // The same action and authId given to login are passed on, so the model's request
                // matches the call that started it.
                callbackHandler.requestLogin(content, action, authId)
            } else {
                view.jVerifyLoginFail()
            }
        }
    }

    /**
     * 告诉容器具体的登录结果
     *
     * @param success 是否执行成功
     * @param code 状态码
     * @param data 业务承载数据
     */
    override fun notifyLoginResult(success: Boolean, code: Int?, data: LoginBean?) {
        view.loginResult(success, code, data)
    }

}
