/*
 * Starts the WeChat auth route and handles its result. A success with an auth_id opens the bind
 * route with action auth_bind, that auth_id and the bean's phone. A success without an auth_id
 * shows an already-bound toast, and anything else shows a bind-failure toast.
 */
package com.cyrerex.member.fragment

import com.cydanix.core.common.data.member.WxAuthInfoBean
import com.cydanix.core.common.data.wechat.WxLoginVerifyResult
import com.daltavia.core.router.callback.RouterCallback
import app.env.ToastUtils
import logging.Logger2
import router.Router

class WxAuthLoginAction(
    private val fragment: JhMemberMineFragment,
    private val bean: WxAuthInfoBean?,
) : () -> Unit {
    /**
     * The cast requires navigate on this route to return a RouterCallback; any other return type
     * throws here.
     */
    override fun invoke() {
        (Router.build("/login/wechat/wx_auth").navigate() as RouterCallback<WxLoginVerifyResult>)
            .setCallback { it ->
                Logger2.d(fragment.TAG, "checkShowBindWxDialog::doChangeWxAccount::data=$it")
                if (it?.success == true) {
                    // A null or empty auth_id is taken to mean WeChat is bound to another account,
                    // so no bind is attempted.
                    if (it?.loginBean?.auth_id.isNullOrEmpty()) {
                        ToastUtils.showToast("微信已经绑定其他账号")
                        return@setCallback
                    }
                    // A null bean or phone is sent as an empty phone string rather than skipping
                    // the bind.
                    Router.build("/account/wx/bind_auth")
                        .withParam("action", "auth_bind")
                        .withParam("auth_id", it?.loginBean?.auth_id ?: "")
                        .withParam("phone", bean?.phone ?: "")
                        .navigate()
                } else {
                    ToastUtils.showToast("绑定微信失败，请稍后再试")
                }
            }
    }
}
