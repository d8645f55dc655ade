package login.api2

import lanbetra.AuthAction
import lanbetra.VerifyChannel

import com.elradex.login.common.bean.LoginBean

/**
 * 回调接口
 */
interface LoginCallback {
    /**
     * 登录容器执行回调
     *
     * @param success 凭借某一个方式执行登录是否成功
     * @param code 状态码
     * @param data 返回数据的原始对象
     * @param type 使用哪一种方式尝试登录
     * @param action 执行验证的动作
     */
    fun onVerified(success: Boolean, code: Int?, data: LoginBean?, type: VerifyChannel, action: AuthAction = AuthAction.LOGIN)

    /**
     * 登录容器触发了降级操作
     *
     * @param isShow 降级页面是否显示
     * @param action 执行验证的动作
     * @param reason 降级原因
     */
    fun onFallback(isShow: Boolean, action: AuthAction = AuthAction.LOGIN, reason: String? = null)

}
