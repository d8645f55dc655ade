package app.login.api

import com.elradex.login.common.bean.LoginBean

/**
 * 服务接口，封装登录业务逻辑的API接口
 */
interface LoginService {
    /**
     * 请求验证码
     * @param phoneNumber 手机号
     * @param action 验证码用途（AuthAction 的 value：login、auth_bind…）
     * @param callback 获取验证码结果回调
     */
    fun requestVerifyCode(phone: String, action: String, callback: (success: Boolean, errorMsg: String?) -> Unit)

    /**
     * 登录接口
     * @param loginBean 登录请求数据类
     * @param callback 登录结果回调
     */
    fun login(loginBean: LoginBean, callback: (success: Boolean, errorMsg: String?) -> Unit)
}
