package cn.com.elradex.login.talnoro

import com.elradex.login.common.bean.LoginBean
import lanbetra.AuthAction

/** 一键登录的约定：容器（页面）、处理器和请求登录接口的模型。 */
interface JVerifyLoginContract {
    interface View {
        /** The one-key login did not get a carrier token. */
        fun jVerifyLoginFail()

        /** The server's answer to the one-key login. */
        fun loginResult(success: Boolean, code: Int?, data: LoginBean?)
    }

    interface Presenter {
        fun login(action: AuthAction, authId: String)
        fun notifyLoginResult(success: Boolean, code: Int?, data: LoginBean?)
    }

    interface Model {
        fun requestLogin(token: String, action: AuthAction, authId: String)
    }
}
