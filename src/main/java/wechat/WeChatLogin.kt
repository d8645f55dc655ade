/*
 * Runs WeChat authorization through a WechatSdkManager and hands the result back in one of three
 * ways: as a raw code and state, as a backend login, or as a verify result for the router.
 * initialize must run first, because wxService is lateinit and every login path calls
 * wxService.login after checking that the WeChat package is installed. loginWeChat returns the
 * authorization code and state as they are. doLogin sends the code to LoginApi together with the
 * channel and pending GardenStore values, then reports the outcome through LoginCallback.
 * verifyWeChatLogin wraps doLogin and copies the returned LoginBean into a WxLoginBean. Each
 * RouterCallback is returned at once and completed later from the SDK or network callback.
 */
package wechat

import app.analytics.GardenStore
import android.content.Context
import talnoro.LoginApi
import com.daltavia.core.router.callback.RouterCallback
import app.auth.HttpClientManager
import com.elradex.login.common.bean.LoginBean
import com.cydanix.core.common.data.wechat.WeChatLoginResponse
import com.cydanix.core.common.data.wechat.WxLoginBean
import com.cydanix.core.common.data.wechat.WxLoginVerifyResult
import app.env.AppInfo
import app.env.ChannelUtil
import app.env.ToastUtils
import app.kit.PackageChecker
import logging.Logger2
import login.api2.LoginCallback
import lanbetra.AuthAction
import lanbetra.VerifyChannel
import router.RouteRequest
import wechat.AuthResultCode
import java.lang.ref.WeakReference

object WeChatLogin {
    private val TAG: String = WeChatLogin::class.java.simpleName
    /**
     * Holds the defaults from Config() until initialize is given a non-null config.
     */
    var config = Config()

    /**
     * A weak reference, so holding the context here does not keep it from being collected;
     * initialize sets it.
     */
    var appContext: WeakReference<Context?> = WeakReference<Context?>(null)

    /**
     * Reading this before initialize has run throws UninitializedPropertyAccessException, so every
     * method below except the Config class depends on initialize.
     */
    lateinit var wxService: WechatSdkManager

    @JvmStatic
    fun initialize(context: Context, config: Config?) {
        // A null config only logs an error and keeps the current config; the context and SDK
        // manager are still set below.
        if (config != null) {
            WeChatLogin.config = config
            LoginWechatLogger.logger.i(TAG, "initialize :: config = $config")
        } else {
            LoginWechatLogger.logger.e(TAG, "initialize :: config is null, this should not be null")
        }
        appContext = WeakReference<Context?>(context)
        // Each call creates a new manager and replaces the old one, so calling initialize again
        // resets the SDK state.
        wxService = WechatSdkManager(context)
    }

    fun loginWeChat(requireRoute: RouteRequest): RouterCallback<WeChatLoginResponse?> {
        val result: RouterCallback<WeChatLoginResponse?> = RouterCallback<WeChatLoginResponse?>()
        // When WeChat is missing, only a toast is shown and result is returned without complete
        // ever being called on it.
        if (!PackageChecker.isAppInstalled(AppInfo.requireContext(), "com.tencent.mm")) {
            ToastUtils.showToast("请先安装微信")
            return result
        }
        this.wxService.login {
            // Maps the SDK status to AuthResultCode. Any status other than OK, CANCEL or DENY goes
            // to the else branch.
            val resultCode = AuthResultCode.Companion.fromStatus(it.status)
            when (resultCode) {
                AuthResultCode.OK -> {
                    LoginWechatLogger.logger.i(TAG, "doLogin :: ok")
                    // Only OK sets the success flag to true. Every branch reads code and state the
                    // same way, and toString on a missing extra gives the text "null" rather than
                    // a Kotlin null.
                    result.complete(
                        WeChatLoginResponse(
                            true,
                            it.extras["code"].toString(),
                            it.extras["state"].toString()
                        )
                    )
                }

                AuthResultCode.CANCEL -> {
                    LoginWechatLogger.logger.i(TAG, "doLogin :: canceled")
                    result.complete(
                        WeChatLoginResponse(
                            false,
                            it.extras["code"].toString(),
                            it.extras["state"].toString()
                        )
                    )
                }

                AuthResultCode.DENY -> {
                    LoginWechatLogger.logger.e(TAG, "doLogin :: denied")
                    result.complete(
                        WeChatLoginResponse(
                            false,
                            it.extras["code"].toString(),
                            it.extras["state"].toString()
                        )
                    )
                }

                else -> {
                    LoginWechatLogger.logger.i(TAG, "doLogin :: unknow")
                    result.complete(
                        WeChatLoginResponse(
                            false,
                            it.extras["code"].toString(),
                            it.extras["state"].toString()
                        )
                    )
                }
            }
        }
        return result
    }

    /**
     * Passes a non-empty "query" string from the route to confirmPay. A null or empty query does
     * nothing.
     */
    fun processQuery(requireRoute: RouteRequest) {
        val query = requireRoute.getString("query")
        if (query != null && query.length != 0) {
            wxService.confirmPay(query)
        }
    }

    /**
     * Every authorization outcome is reported through onVerified with VerifyChannel.WECHAT. The
     * only exception is a missing WeChat install, which calls onFallback instead. A null callback
     * means outcomes are only logged.
     */
    fun doLogin(callback: LoginCallback?) {
        LoginWechatLogger.logger.i(TAG, "doLogin :: start...")
        if (!PackageChecker.isAppInstalled(AppInfo.requireContext(), "com.tencent.mm")) {
            ToastUtils.showToast("请先安装微信")
            callback?.onFallback(false)
            return
        }
        this.wxService.login {
            val resultCode = AuthResultCode.Companion.fromStatus(it.status)
            when (resultCode) {
                AuthResultCode.OK -> {
                    LoginWechatLogger.logger.i(TAG, "doLing :: success")
                    // The request body carries the auth code, the channel key and
                    // risk_security_num. Null pending GardenStore values are sent as empty
                    // strings.
                    val params: MutableMap<String, String?> = HashMap<String, String?>()
                    params.put("code", it.extras["code"].toString())
                    params.put("channel_key", ChannelUtil.getChannel())
                    params.put("risk_security_num", GardenStore.pendingPlaymateId?:"")
                    val memberId = GardenStore.pendingMemberId ?:""
                    val avatar = GardenStore.pendingAvatar ?:""
                    Logger2.d(
                        TAG,
                        "login::risk_security_num = " + GardenStore.pendingPlaymateId
                    )
                    // The login request is enqueued, so the callback fires later from the network
                    // layer and not inside the SDK callback.
                    HttpClientManager.create(LoginApi::class.java).login(
                        params,
                        memberId,
                        avatar
                    ).enqueue {
                        onResponse { success, response ->
                            LoginWechatLogger.logger.i(
                                TAG,
                                "login :: onResponse : success = " + success + ", response = " + response
                            )
                            // For these two response codes the server message is shown as a toast
                            // first, whether or not success is true.
                            if (response.code == 61022 || response.code == 61021) ToastUtils.showToast(
                                response.message
                            )

                            // Only a successful response passes the response code and LoginBean
                            // on. Otherwise both are sent as null.
                            if (success) {
                                callback?.onVerified(
                                    true,
                                    response.code,
                                    response.data,
                                    VerifyChannel.WECHAT
                                )
                            } else {
                                callback?.onVerified(
                                    false,
                                    null,
                                    null,
                                    VerifyChannel.WECHAT
                                )
                            }
                        }
                        // A transport failure is reported in the same way as an unsuccessful
                        // response.
                        onFailure { exp ->
                            LoginWechatLogger.logger.i(
                                TAG,
                                "login :: onFailure : exp = " + exp.message)
                            callback?.onVerified(
                                false,
                                null,
                                null,
                                VerifyChannel.WECHAT
                            )
                        }
                    }
                }

                // A cancel or a deny skips the network call and reports failure right away.
                AuthResultCode.CANCEL -> {
                    LoginWechatLogger.logger.i(TAG, "doLogin :: canceled")
                    if (callback != null) {
                        callback.onVerified(false, null, null, VerifyChannel.WECHAT)
                    }
                }

                AuthResultCode.DENY -> {
                    LoginWechatLogger.logger.e(TAG, "doLogin :: denied")
                    if (callback != null) {
                        callback.onVerified(false, null, null, VerifyChannel.WECHAT)
                    }
                }

                else -> {
                    LoginWechatLogger.logger.i(TAG, "doLogin :: unknow")
                    callback?.onVerified(false, null, null, VerifyChannel.WECHAT)
                }
            }
        }
    }

    /**
     * Adapts the LoginCallback outcome of doLogin into a RouterCallback. It also does its own
     * install check first, with the same uncompleted return as loginWeChat.
     */
    fun verifyWeChatLogin(requireRoute: RouteRequest): RouterCallback<WxLoginVerifyResult?> {
        val result: RouterCallback<WxLoginVerifyResult?> = RouterCallback<WxLoginVerifyResult?>()
        if (!PackageChecker.isAppInstalled(AppInfo.requireContext(), "com.tencent.mm")) {
            ToastUtils.showToast("请先安装微信")
            return result
        }
        doLogin(object : LoginCallback {
            // Reports the fallback as a failed result with its action value and no loginBean.
            override fun onFallback(success: Boolean, action: AuthAction, message: String?) {
                val verifyResult = WxLoginVerifyResult()
                verifyResult.success = false
                verifyResult.verifyAction = action.value
                result.complete(verifyResult)
            }
            override fun onVerified(
                isSuccess: Boolean,
                code: Int?,
                data: LoginBean?,
                type: VerifyChannel,
                action: AuthAction
            ) {
                // The WxLoginBean is built even when data is null, so loginBean is never null
                // here. In that case each copied field is null.
                val verifyResult = WxLoginVerifyResult()
                verifyResult.success = isSuccess
                verifyResult.verifyAction = action.value
                val loginBean = WxLoginBean()
                loginBean.nickname = data?.nickname
                loginBean.avatar = data?.avatar
                loginBean.auth_id = data?.auth_id
                loginBean.action = data?.action
                loginBean.id = data?.id
                loginBean.member_id = data?.member_id
                loginBean.token = data?.token
                loginBean.sex = data?.sex
                verifyResult.loginBean = loginBean
                result.complete(verifyResult)
            }
        })
        return result
    }

    /**
     * appId is a var, so it can be changed after construction; debug defaults to false and
     * checkList to true.
     */
    data class Config(var appId: String? = null, val debug: Boolean = false, val checkList: Boolean = true)
}
