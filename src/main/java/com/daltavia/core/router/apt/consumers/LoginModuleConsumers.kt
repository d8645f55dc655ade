package com.daltavia.core.router.apt.consumers

import alipay.AlipayLoginManager
import androidx.annotation.Keep
import app.auth3.AuthModule
import com.daltavia.core.router.callback.RouterCallback
import router.AppRouter
import routecall.Call
import wechat.WeChatLogin

/** "/game/auth/only" (scene, source, error): the ID-number check dialog. */
@Keep
class AuthModuleShowIdentityAuthConsumer : AppRouter<Unit>("", "/game/auth/only") {
    override fun consume(call: Call<*>) = AuthModule.showIdentityAuth(call.getAppInfo())
    override fun getPriority(): Int = Int.MAX_VALUE
}

/** "/new/auth/dialog" (error, scene, source): the tip that leads to the face verification. */
@Keep
class AuthModuleShowUnAuthDialogConsumer : AppRouter<Unit>("", "/new/auth/dialog") {
    override fun consume(call: Call<*>) = call.getAppInfo().let {
        AuthModule.showUnAuthDialog(it.getString("error").orEmpty(), it.getString("scene"), it.getInt("source"))
    }
    override fun getPriority(): Int = Int.MAX_VALUE
}

/** "/login/wechat/bind": WeChat sign-in for binding; completes with the login response. */
@Keep
class LoginWechatModuleLoginConsumer : AppRouter<RouterCallback<*>>("", "/login/wechat/bind") {
    override fun consume(call: Call<*>): RouterCallback<*> = WeChatLogin.loginWeChat(call.getAppInfo())
    override fun getPriority(): Int = Int.MAX_VALUE
}

/** "/login/wechat/wx_auth": WeChat authorization; completes with the verify result. */
@Keep
class LoginWechatModuleVerifyConsumer : AppRouter<RouterCallback<*>>("", "/login/wechat/wx_auth") {
    override fun consume(call: Call<*>): RouterCallback<*> = WeChatLogin.verifyWeChatLogin(call.getAppInfo())
    override fun getPriority(): Int = Int.MAX_VALUE
}

/** "/confirm/wechat/pay" (query): hands a withdrawal's query to WeChat to confirm. */
@Keep
class LoginWechatModuleConfirmPayConsumer : AppRouter<Unit>("", "/confirm/wechat/pay") {
    override fun consume(call: Call<*>) = WeChatLogin.processQuery(call.getAppInfo())
    override fun getPriority(): Int = Int.MAX_VALUE
}

/** "/login/alipay/bind": Alipay authorization; completes with the login response. */
@Keep
class LoginAlipayModuleLoginConsumer : AppRouter<RouterCallback<*>>("", "/login/alipay/bind") {
    override fun consume(call: Call<*>): RouterCallback<*> = AlipayLoginManager.loginWithAlipay(call.getAppInfo())
    override fun getPriority(): Int = Int.MAX_VALUE
}
